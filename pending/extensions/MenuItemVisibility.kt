package extensions

import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar

/** Shows or hides the toolbar's menu item [itemId]; an id that is not in the menu changes nothing. */
fun Toolbar.setMenuItemVisible(visible: Boolean, @IdRes itemId: Int) {
    menu.findItem(itemId)?.isVisible = visible
}
