/*
 * Iterates a Menu's items by position and removes items through their item id.
 */
package app.view.tree

import android.view.Menu
import android.view.MenuItem

class MenuItemIterator(
    private val menu: Menu
) : MutableIterator<MenuItem> {

    private var index: Int = 0

    override fun hasNext(): Boolean = index < menu.size()

    override fun next(): MenuItem = menu.getItem(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        (menu.getItem(--index) ?: throw IndexOutOfBoundsException()).let {
            menu.removeItem(it.itemId)
        }
    }
}
