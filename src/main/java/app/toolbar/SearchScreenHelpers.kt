package app.toolbar

import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

// The toolbar and search view helpers in the forms the card search screen calls.

/** Adds a menu item titled [titleRes] that runs [action] when tapped. */
fun Toolbar.addMenuItemWithAction(@StringRes titleRes: Int, action: () -> Unit) =
    addMenuItemWithAction(null, context.getString(titleRes), action)

/** Opens the search view as a tap on it does: expanded, with the query field focused. */
fun SearchView.clickSearch() {
    isIconified = false
}
