package app.callbacks2

import androidx.paging.PagingDataAdapter

/**
 * A paged list screen. A finished action reloads its list from the first page through its
 * controller; a retry loads again through its source.
 */
interface PagedListScreen {
    val controller: Controller
    val source: Source

    /** Drives the screen's paged list. */
    interface Controller {
        val adapter: PagingDataAdapter<*, *>
    }

    /** Where the screen's list comes from. */
    interface Source {
        fun load()
    }
}
