package app.callbacks2

import androidx.paging.PagingDataAdapter

/** A paged list screen; a finished action reloads its list from the first page through its controller. */
interface PagedListScreen {
    val controller: Controller

    /** Drives the screen's paged list. */
    interface Controller {
        val adapter: PagingDataAdapter<*, *>
    }
}
