package app.settings2

import loader.MessageLoaderHolder

@Suppress("MagicNumber")
object DefaultSettings {
    private const val PRELOAD_THRESHOLD = 50
    private const val PAGE_SIZE = 20
    private const val COLLECTION_SIZE = 150
    private const val INITIAL_DATA_LOAD_ENABLED = true

    /**
     * Shared loader config built from the constants above, with the initial data load turned on.
     */
    val defaultConfig = MessageLoaderHolder.Config(
        preloadThreshold = PRELOAD_THRESHOLD,
        pageSize = PAGE_SIZE,
        collectionSize = COLLECTION_SIZE,
        initialDataLoadEnabled = INITIAL_DATA_LOAD_ENABLED
    )
}
