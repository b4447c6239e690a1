/*
 * Forwards view, keyboard, toolbar, pager and click helpers from the extensions package and
 * ActivityExtensions under the names and argument shapes this package's screens call. Two helpers
 * add their own logic: setupToolbarElevation, which ties the toolbar's elevation to the app bar's
 * offset, and openDialer, which sends a dial intent.
 */
package viewutil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.toolbar.ActivityExtensions
import com.google.android.material.appbar.AppBarLayout
import extensions.hideKeyboard as hideViewKeyboard
import extensions.onTextChanged
import extensions.setNavigationClickAction
import extensions.setOnPageSelectedListener
import extensions.setThrottledClickListener as setThrottledListener
import extensions.setVisible as setShown
import extensions.showKeyboard as showViewKeyboard

// View helpers under the names the screens of this package import.

fun View.setVisible(visible: Boolean) = setShown(visible)

/**
 * Argument form of setVisible for callers that pass the view in rather than calling on it.
 */
fun setViewVisible(view: View, visible: Boolean) = view.setShown(visible)

fun View.showKeyboard() = showViewKeyboard()

fun View.hideKeyboard() = hideViewKeyboard()

fun Activity.hideKeyboard() = ActivityExtensions.hideKeyboard(this)

/**
 * Without this JvmName the function would clash with the Activity extension above, since both
 * compile to a static hideKeyboard(Activity) method.
 */
@JvmName("hideActivityKeyboard")
fun hideKeyboard(activity: Activity) = ActivityExtensions.hideKeyboard(activity)

fun EditText.addOnTextChanged(onTextChange: (String) -> Unit) = onTextChanged(onTextChange)

fun setToolbarNavigation(toolbar: Toolbar, @DrawableRes iconRes: Int, action: () -> Unit) =
    toolbar.setNavigationClickAction(iconRes, action)

fun setToolbarMenuItemClickListener(toolbar: Toolbar, listener: (MenuItem) -> Boolean) {
    // The lambda adapts the Kotlin function to the toolbar's listener interface; its Boolean is
    // passed back as whether the click was handled.
    toolbar.setOnMenuItemClickListener { listener(it) }
}

/** Lifts the toolbar by [elevationDp] while the app bar is scrolled away from its top. */
fun setupToolbarElevation(appBarLayout: AppBarLayout, toolbar: Toolbar, elevationDp: Float) {
    // Converts dp to pixels once with the screen density; for example 4 dp at density 2.0 gives 8
    // px.
    val elevationPx = elevationDp * toolbar.resources.displayMetrics.density
    // verticalOffset is 0 when the app bar is fully expanded and negative as it scrolls up, so any
    // scroll raises the toolbar and a return to the top sets it back to 0; each call adds another
    // listener.
    appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
        toolbar.elevation = if (verticalOffset != 0) elevationPx else 0f
    }
}

fun View.setThrottledClickListener(interval: Int, action: () -> Unit) = setThrottledListener(interval, action)

/**
 * The same throttled listener as setThrottledClickListener, taking the view as an argument.
 */
fun setOnDebouncedClickListener(view: View, interval: Int, action: () -> Unit) = view.setThrottledListener(interval, action)

fun addOnPageSelectedListener(viewPager: ViewPager, listener: (Int) -> Unit) = viewPager.setOnPageSelectedListener(listener)

/** Opens the phone app with [number] ready to call. */
fun openDialer(context: Context, number: String) {
    // ACTION_DIAL only fills in the number and leaves the call to the user; when no app handles
    // the intent, startActivity throws ActivityNotFoundException, which is not caught here.
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}
