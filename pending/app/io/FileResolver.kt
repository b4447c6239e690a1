package app.io

import java.io.File

/** Where the app keeps its files under a base directory. */
object FileResolver {
    /** The image disk cache's directory under [cacheDir]. */
    fun imageCacheDirectory(cacheDir: File): File = File(cacheDir, "image_cache")
}
