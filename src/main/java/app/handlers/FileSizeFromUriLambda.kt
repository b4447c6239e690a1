package app.handlers

import android.content.ContentResolver
import android.net.Uri

/*
 * Returns the number of bytes available from the stream opened for the uri.
 */

internal suspend fun fileSizeFromUri(
    useCase: AttachmentLoader,
    uri: Uri,
    contentResolver: ContentResolver
): Int? = useCase.contactRepository
        .isLocalUri(uri)
        .let { isLocalUri ->
            if (isLocalUri) {
                // A null stream yields null, not zero; available() is only an estimate and may be
                // less than the full size.
                AttachmentLoader.openInputStream(contentResolver, uri)
            } else {
                contentResolver.openInputStream(uri)
            }?.use { inputStream ->
                inputStream.available()
            }
        }
