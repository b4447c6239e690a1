package app.handlers

import android.content.ContentResolver
import android.net.Uri
import com.google.android.gms.internal.measurement.h1_2

internal fun readByteArrayFromUri(
    useCase: ContactEditUseCase,
    contentResolver: ContentResolver,
    isLocalUri: Boolean,
    uri: Uri,
): ByteArray {
    val inputStream =
        if (isLocalUri) {
            useCase.openInputStream(contentResolver, uri)
        } else {
            contentResolver.openInputStream(uri)
        }
    // Returns an empty array, never null, when no stream could be opened for the uri.
    val bytes = inputStream?.use { stream ->
        h1_2.f(stream)
    }
    return bytes ?: ByteArray(0)
}
