package app.handlers

import androidx.paging.PagingDataAdapter

/** Controls a paged list screen; a refresh reloads its fragment's adapter from the first page. */
class ListController(val fragment: Host) {

    /** The list screen this controller drives. */
    interface Host {
        val adapter: PagingDataAdapter<*, *>
    }
}
