/*
 * Reads everything behind a uri into memory. Local uris open through AttachmentLoader and others
 * through the resolver, and a null stream gives an empty array.
 */
package app.handlers

import android.content.ContentResolver
import android.net.Uri

internal fun readByteArrayFromUri(
    useCase: AttachmentLoader,
    contentResolver: ContentResolver,
    isLocalUri: Boolean,
    uri: Uri,
): ByteArray {
    val inputStream =
        if (isLocalUri) {
            AttachmentLoader.openInputStream(contentResolver, uri)
        } else {
            contentResolver.openInputStream(uri)
        }
    val bytes = inputStream?.use { stream ->
        stream.readBytes()
    }
    return bytes ?: ByteArray(0)
}
