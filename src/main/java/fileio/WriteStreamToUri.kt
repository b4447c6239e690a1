/*
 * Copies an in-memory stream to a content URI in buffer-sized chunks and stops early once the
 * coroutine is cancelled.
 */
package fileio

import android.net.Uri
import app.registry.ContentResolverHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.io.ByteArrayInputStream

// 在协程 CoroutineScope 环境内执行
// 从buffer中取出数据，执行写入操作，直到input读取完成或者协程被取消
suspend fun CoroutineScope.writeStreamToUri(
    context: ContentResolverHolder,
    uri: Uri,
    input: ByteArrayInputStream,
    buffer: ByteArray
) {
    val outputStream = context.contentResolver.openOutputStream(uri)

    try {
        var length = 0
        // also stores each read count, so write copies exactly the bytes read; the loop ends when
        // read returns -1 or the scope is no longer active.
        while (input.read(buffer).also { length = it } != -1 && isActive) {
            outputStream!!.write(buffer, 0, length)
        }
        outputStream!!.flush()
    } finally {
        // Both streams are closed even if opening or writing throws.
        input.close()
        outputStream?.close()
    }
}
