package ui

import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.toolbar.addMenuItemWithAction as addMenuItemOnToolbar
import extensions.addOnIdleScrollListener as addIdleListener
import extensions.setNavigationClickAction
import extensions.setVisible

// View and toolbar helpers under the names the screens of this package import.

fun Toolbar.setupNavigation(@DrawableRes iconRes: Int, action: () -> Unit) = setNavigationClickAction(iconRes, action)

fun Toolbar.setUpNavigation(@DrawableRes iconRes: Int, action: () -> Unit) = setNavigationClickAction(iconRes, action)

fun Toolbar.addMenuItemWithAction(@DrawableRes iconRes: Int?, title: String?, action: () -> Unit) =
    addMenuItemOnToolbar(iconRes, title, action)

fun Toolbar.addMenuItem(@DrawableRes iconRes: Int?, title: String?, action: () -> Unit) = addMenuItemOnToolbar(iconRes, title, action)

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun RecyclerView.addOnIdleScrollListener(listener: () -> Unit) = addIdleListener(listener)

/** Opens the search field and puts the cursor in it. */
fun SearchView.focusSearchView() {
    isIconified = false
    requestFocus()
}

/** The app's search fields start open and take the whole width. */
fun SearchView.applyDefaultSettings() {
    setIconifiedByDefault(false)
    maxWidth = Int.MAX_VALUE
}
