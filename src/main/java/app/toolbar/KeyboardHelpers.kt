package app.toolbar

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar

// The keyboard and navigation helpers in the forms the screens of this package call.

fun Activity.hideKeyboard() = ActivityExtensions.hideKeyboard(this)

@JvmName("hideActivityKeyboard")
fun hideKeyboard(activity: Activity) = ActivityExtensions.hideKeyboard(activity)

fun Toolbar.setNavigationIcon(@DrawableRes icon: Int, action: () -> Unit) = setNavigationClickAction(icon, action)
