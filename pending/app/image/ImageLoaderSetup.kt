package app.image

import android.content.Context

/** The image loader's setup: its caches are built on first use, not when the loader is made. */
class ImageLoaderSetup {

    /** The application context the image loader's memory and disk caches are built from. */
    class ImageCacheHolder(val context: Context)
}
