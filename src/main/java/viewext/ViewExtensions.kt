/*
 * Each helper passes its arguments on to the matching app.toolbar or extensions function under the
 * name the screens call. The exception is setUpInput, which sets two input properties itself.
 */
package viewext

import android.view.View
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.toolbar.addMenuItemWithAction as addMenuItemOnToolbar
import app.toolbar.addMenuItemWithTitle
import extensions.addMenuItemFromResource as addMenuItemFromResourceOnToolbar
import extensions.addOnIdleScrollListener as addIdleListener
import extensions.hideKeyboard
import extensions.onTextChanged
import extensions.setNavigationClickAction as setNavigationOnToolbar
import extensions.showKeyboard

// The view and toolbar helpers under the names the screens of this package import.

fun Toolbar.setNavigationClickAction(@DrawableRes iconRes: Int, action: () -> Unit) = setNavigationOnToolbar(iconRes, action)

/**
 * The same call as setNavigationClickAction, under a second name.
 */
fun Toolbar.setupNavigation(@DrawableRes iconRes: Int, action: () -> Unit) = setNavigationOnToolbar(iconRes, action)

fun Toolbar.addMenuItemFromResource(@StringRes titleRes: Int, action: () -> Unit) = addMenuItemFromResourceOnToolbar(titleRes, action)

fun Toolbar.addMenuItemWithAction(@DrawableRes iconRes: Int?, title: String?, action: () -> Unit) =
    addMenuItemOnToolbar(iconRes, title, action)

/**
 * Adds a menu item that shows only text and runs action when it is tapped.
 */
fun Toolbar.addTextMenu(title: String?, action: () -> Unit) = addMenuItemWithTitle(title, action)

fun RecyclerView.addOnIdleScrollListener(listener: () -> Unit) = addIdleListener(listener)

/**
 * listener receives the field's text as a String on each change.
 */
fun EditText.addTextChangedAction(listener: (String) -> Unit) = onTextChanged(listener)

/** A one-line input whose keyboard closes on "done". */
fun EditText.setUpInput() {
    // A multi-line field shows an enter key in place of the IME action, so single-line mode is
    // needed for the done key to appear.
    isSingleLine = true
    imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE
}

/**
 * Delegates to extensions.showKeyboard; hideSoftKeyboard below is its counterpart.
 */
fun View.showSoftKeyboard() = showKeyboard()

fun View.hideSoftKeyboard() = hideKeyboard()
