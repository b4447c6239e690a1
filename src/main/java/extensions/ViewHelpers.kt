/*
 * Mostly thin wrappers that forward to the view, toolbar and activity helpers of app.toolbar, so
 * several names here lead to the same call. The imports rename those helpers, some of which share
 * a name with a wrapper here. The rest is small code of its own: view visibility, text and scroll
 * listeners, the soft keyboard, a list extra and cancelling a scope's children. None of these
 * functions keeps state, and each listener helper adds a new listener without removing one.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.toolbar.ActivityExtensions
import app.toolbar.addMenuItemFromResource as addMenuItemFromResourceOnToolbar
import app.toolbar.addMenuItemWithAction
import app.toolbar.sendEmailFromActivity as sendEmail
import app.toolbar.setMenuItemsEnabled
import app.toolbar.setNavigationClickAction as setNavigationOnToolbar
import app.toolbar.setOnPageSelectedListener as setPageListener
import app.toolbar.setThrottledClickListener as setThrottledListener
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

// The view and toolbar helpers of app.toolbar under the names the screens of this package import.

fun Toolbar.setNavigationClickAction(@DrawableRes iconRes: Int, action: () -> Unit) = setNavigationOnToolbar(iconRes, action)

/**
 * setBackNavigation, addToolbarBackNavigation and addNavigationClickAction make the same call as
 * setNavigationClickAction above and differ only in name.
 */
fun Toolbar.setBackNavigation(@DrawableRes iconRes: Int, action: () -> Unit) = setNavigationOnToolbar(iconRes, action)

fun Toolbar.addToolbarBackNavigation(@DrawableRes iconRes: Int, action: () -> Unit) = setNavigationOnToolbar(iconRes, action)

fun Toolbar.addNavigationClickAction(@DrawableRes iconRes: Int, action: () -> Unit) = setNavigationOnToolbar(iconRes, action)

fun Toolbar.addMenuItemFromResource(@StringRes titleRes: Int, action: () -> Unit) = addMenuItemFromResourceOnToolbar(titleRes, action)

fun Toolbar.addTextActionMenuItem(@StringRes titleRes: Int, action: () -> Unit) = addMenuItemFromResourceOnToolbar(titleRes, action)

fun Toolbar.addActionMenu(@DrawableRes iconRes: Int?, title: String?, action: () -> Unit) = addMenuItemWithAction(iconRes, title, action)

fun Toolbar.addWrappedActionMenuItem(@DrawableRes iconRes: Int?, title: String?, action: () -> Unit) =
    addMenuItemWithAction(iconRes, title, action)

fun Toolbar.setActionMenuEnabled(enabled: Boolean) = setMenuItemsEnabled(enabled)

fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view gives up its space in the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setThrottledClickListener(interval: Int, action: () -> Unit) = setThrottledListener(interval, action)

fun ViewPager.setOnPageSelectedListener(listener: (Int) -> Unit) = setPageListener(listener)

/** Calls [listener] with the text after every change. */
fun EditText.onTextChanged(listener: (String) -> Unit) {
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Only the text after the change is passed on, and a null Editable becomes an empty
        // string.
        override fun afterTextChanged(s: android.text.Editable?) = listener(s?.toString().orEmpty())
    })
}

/** Calls [listener] each time the list comes to rest after scrolling. */
fun RecyclerView.addOnIdleScrollListener(listener: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Runs on each change into the idle state, so each scroll that comes to rest gives one
            // call.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) listener()
        }
    })
}

/** Calls [listener] each time the user starts dragging the list. */
fun RecyclerView.setOnScrollStartedListener(listener: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a touch drag reports the dragging state, and a scroll started from code settles
            // without it, so it does not call listener.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) listener()
        }
    })
}

fun View.showKeyboard() {
    // The view takes focus first because the input method is shown for the focused view, and
    // SHOW_IMPLICIT lets the system decline to show it.
    requestFocus()
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    // Uses this view's window token, so it closes the keyboard for the whole window whichever view
    // has focus.
    context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideKeyboard() = ActivityExtensions.hideKeyboard(this)

fun Activity.dismissKeyboard() = ActivityExtensions.hideKeyboard(this)

/**
 * The list is copied into an ArrayList, which is Serializable, so the Serializable overload of
 * putExtra takes it.
 */
fun Intent.putListExtra(key: String, list: List<Serializable>): Intent = putExtra(key, ArrayList(list))

fun sendEmailFromActivity(activity: Activity, email: String, body: String) = activity.sendEmail(email, body)

/** Cancels the work this scope has started, leaving the scope usable. */
fun CoroutineScope.cancelAll() = coroutineContext.cancelChildren()
