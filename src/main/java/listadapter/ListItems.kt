package listadapter

/**
 * The rows of a BaseListAdapter. The loading and empty rows take view types that subclasses must
 * not use for their own rows.
 */
object ListItems {
    const val LOADING_VIEW_TYPE = -1
    const val EMPTY_VIEW_TYPE = -2

    /** A row tells its view type under either name; it overrides one of the two. */
    interface ListItem {
        val viewType: Int get() = viewType()
        fun viewType(): Int = viewType
    }

    object LoadingItem : ListItem {
        override val viewType: Int = LOADING_VIEW_TYPE
    }

    class EmptyItem(val drawableRes: Int, val textRes: Int) : ListItem {
        override val viewType: Int = EMPTY_VIEW_TYPE
    }
}
