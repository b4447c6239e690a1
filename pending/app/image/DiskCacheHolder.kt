package app.image

import coil.disk.DiskCache

/** The one image disk cache of the process; every image loader built after the first shares it. */
object DiskCacheHolder {
    @Volatile
    var instance: DiskCache? = null
}
