package listadapter

/**
 * The rows of a BaseListAdapter. The loading and empty rows take view types that subclasses must
 * not use for their own rows.
 */
object ListItems {
    const val LOADING_VIEW_TYPE = -1
    const val EMPTY_VIEW_TYPE = -2
    const val RETRY_VIEW_TYPE = -3

    /** A row tells its view type under either name; it overrides one of the two. */
    interface ListItem {
        val viewType: Int get() = viewType()
        fun viewType(): Int = viewType
    }

    object LoadingItem : ListItem {
        override val viewType: Int = LOADING_VIEW_TYPE
    }

    /** [messageRes] 0 shows the title alone. */
    class EmptyItem(val drawableRes: Int, val textRes: Int, val messageRes: Int = 0) : ListItem {
        override val viewType: Int = EMPTY_VIEW_TYPE
    }

    /** A row with a retry button that runs [retry]. */
    class RetryItem(val retry: () -> Any?) : ListItem {
        override val viewType: Int = RETRY_VIEW_TYPE
    }
}
