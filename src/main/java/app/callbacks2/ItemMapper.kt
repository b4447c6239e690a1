package app.callbacks2

import app.navigation2.NavigationItem

/** Turns a navigation entry into what its list shows. */
fun interface ItemMapper {
    fun map(item: NavigationItem): Any?
}
