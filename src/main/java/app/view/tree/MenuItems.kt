/*
 * Exposes a Menu as a Sequence, and each iterator starts at position zero.
 */
package app.view.tree

import android.view.Menu
import android.view.MenuItem

class MenuItems(private val menu: Menu) : Sequence<MenuItem> {
    override fun iterator(): Iterator<MenuItem> = MenuItemIterator(menu)
}
