package app.callbacks2

import app.navigation2.NavigationItem

/** Turns an item, such as a navigation entry, into what its list shows. */
interface ItemMapper : (Any?) -> Any? {

    /** A navigation entry is mapped like any other item. */
    fun map(item: NavigationItem): Any? = invoke(item)
}
