package app.screens

import androidx.paging.PagedList

object GestureConfig {
    /**
     * Built once on first access to GestureConfig and shared by every reader: pages of 20, the
     * next page asked for 50 rows ahead, at most 150 rows held, placeholders on.
     */
    val config: PagedList.Config = PagedList.Config.Builder()
        .setPrefetchDistance(50)
        .setPageSize(20)
        .setMaxSize(150)
        .setEnablePlaceholders(true)
        .build()
}
