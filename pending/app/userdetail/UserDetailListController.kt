package app.userdetail

/**
 * The user list of a user detail page: the rows it shows and the page ([fragment]) whose
 * [Host.listener] hears the total count of the list.
 */
class UserDetailListController(val fragment: Host) {

    /** The page that shows the list. */
    interface Host {
        val listener: CountListener?
    }

    /** Hears the total count of users the list has. */
    interface CountListener {
        fun onCountChanged(count: Int)
    }

    /** The rows shown, in order. */
    var items: List<Any?> = emptyList()
        private set

    /**
     * Puts [list] in place of the rows from [start] on; rows before [start] stay, so 0 replaces
     * the whole list and a later start appends a page.
     */
    fun update(start: Int, list: List<*>) {
        items = items.take(start) + list
    }
}
