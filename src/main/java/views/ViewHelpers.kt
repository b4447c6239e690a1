package views

import android.app.Activity
import android.view.View
import extensions.hideKeyboard as hideActivityKeyboard
import extensions.setThrottledClickListener as setThrottledListener
import extensions.setVisible as setShown

// The view helpers under the names the contact detail's collector calls them by.

fun Activity.hideKeyboard() = hideActivityKeyboard()

/** Taps within [interval] ms of the last handled one are dropped. */
fun View.setThrottledClickListener(interval: Int, onClick: () -> Unit) = setThrottledListener(interval, onClick)

fun View.setVisible(visible: Boolean) = setShown(visible)
