package app.settings2

import androidx.paging.PagedList

@Suppress("MagicNumber")
object DefaultSettings {
    private const val PRELOAD_THRESHOLD = 50
    private const val PAGE_SIZE = 20
    private const val COLLECTION_SIZE = 150
    private const val INITIAL_DATA_LOAD_ENABLED = true

    /**
     * Shared paging config of the news lists: pages of 20, the next page asked for 50 rows before
     * the end, 150 rows in the first load, with placeholders.
     */
    val defaultConfig: PagedList.Config = PagedList.Config.Builder()
        .setPrefetchDistance(PRELOAD_THRESHOLD)
        .setPageSize(PAGE_SIZE)
        .setInitialLoadSizeHint(COLLECTION_SIZE)
        .setEnablePlaceholders(INITIAL_DATA_LOAD_ENABLED)
        .build()
}
