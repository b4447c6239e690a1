/*
 * Declares a key-based disk cache contract that hands out editors and snapshots, and a builder
 * that sizes and constructs an LruDiskCache. Only the directory can be set on the builder; build()
 * requires it, derives the byte limit from the volume holding that directory, and passes it with
 * the fixed dispatcher and file system to the cache.
 */
package cache

import android.os.StatFs
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path

interface DiskCache {
    @Throws(IOException::class)
    fun edit(key: String): LruDiskCache.Editor?

    @Throws(IOException::class)
    fun get(key: String): LruDiskCache.Snapshot?

    val fileSystem: FileSystem

    interface CacheEntry : Closeable {
        val directory: Path
        val journalPath: Path

        @Throws(IOException::class)
        fun openEditor(): LruDiskCache.Editor
    }

    class Builder {
        var directory: Path? = null
        val fileSystem: FileSystem = FileSystem.SYSTEM
        val maxSizeFraction = 0.02
        val defaultMaxSize = 10L * 1024 * 1024
        val maxSizeLimit = 250L * 1024 * 1024
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        fun build(): LruDiskCache {
            // Shadowing with a local gives a non-null Path for the rest of build(); an unset
            // directory fails fast here.
            val directory = directory ?: throw IllegalStateException("directory == null")
            val maxSize = if (maxSizeFraction > 0.0) {
                try {
                    // A fraction of the volume's size, clamped to [defaultMaxSize, maxSizeLimit].
                    val file = directory.toFile()
                    // The directory must exist before StatFs can query its volume; the mkdir
                    // result is ignored, and any failure falls into the catch below.
                    file.mkdir()
                    val stats = StatFs(file.absolutePath)
                    // Example: a 64 GiB volume gives about 1.28 GiB, clamped down to 250 MiB,
                    // while a 256 MiB volume gives about 5 MiB, raised to 10 MiB.
                    val size = maxSizeFraction * stats.blockCountLong * stats.blockSizeLong
                    size.toLong().coerceIn(defaultMaxSize, maxSizeLimit)
                } catch (e: Exception) {
                    // Fall back to the minimum size if the volume can't be queried.
                    defaultMaxSize
                }
            } else {
                0L
            }

            return LruDiskCache(
                maxSize,
                dispatcher,
                fileSystem,
                directory
            )
        }
    }
}
