package overview

/** Callbacks of an overview list screen; a finished load refreshes the host's list. */
interface OverviewCallbacks {
    val host: Host

    /** The screen that shows the overview list. */
    interface Host {
        fun listAdapter(): ListAdapter
    }

    /** The overview list's adapter. */
    interface ListAdapter {
        fun refresh()
    }
}
