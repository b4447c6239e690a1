/*
 * Writes bitmaps as JPEG files into the app's files directory and records each written path so
 * clear can delete them later. The path list has its own lock because save and clear run on the IO
 * dispatcher and may overlap.
 */
package data.local

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapStorage(
    private val context: Context,
) {

    suspend fun save(index: Int, bitmap: Bitmap): String = withContext(Dispatchers.IO) {
        val file =
            context.filesDir.absolutePath + "/" + System.currentTimeMillis() + index + ".jpeg"
        FileOutputStream(File(file)).use {
            // compress returns false on failure; throwing here skips recording the path.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)) {
                throw IOException("bitmap compress failed")
            }
        }
        synchronized(savedPaths) { savedPaths.add(file) }
        return@withContext file
    }

    // The files saved since the last clear.
    private val savedPaths = ArrayList<String>()

    /** Deletes the bitmaps saved since the last clear. */
    suspend fun clear() = withContext(Dispatchers.IO) {
        // Copies and empties the list under the lock, then deletes outside it so file IO never
        // holds the lock.
        val paths = synchronized(savedPaths) { ArrayList(savedPaths).also { savedPaths.clear() } }
        paths.forEach { File(it).delete() }
    }
}
