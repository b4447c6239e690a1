package app.registry

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import java.io.InputStream

/**
 * Writes streams into content URIs through the given content resolver.
 */
class SnsBinding(val contentResolver: ContentResolver) {

    /**
     * Copies [input] to [uri] through [buffer], replacing what the URI held. A URI the resolver
     * cannot open for writing throws IOException.
     */
    fun writeStreamToUri(uri: Uri, input: InputStream, buffer: ByteArray) {
        val output = contentResolver.openOutputStream(uri) ?: throw IOException("Cannot open $uri")
        output.use {
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                it.write(buffer, 0, read)
            }
        }
    }
}
