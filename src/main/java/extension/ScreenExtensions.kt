package extension

import android.app.Activity
import android.view.MenuItem
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.toolbar.ActivityExtensions
import app.toolbar.setNavigationClickAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Sets the navigation icon and what a tap on it does. */
fun Toolbar.setUpNavigation(@DrawableRes iconRes: Int, action: () -> Unit) = setNavigationClickAction(iconRes, action)

/** Adds an always-shown menu item with [title] (and the icon, if any); a tap hands the item to [action]. */
fun Toolbar.addTextMenu(@DrawableRes iconRes: Int?, title: String, action: (MenuItem) -> Unit) {
    val item = menu.add(title)
    iconRes?.let { item.setIcon(it) }
    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    item.setOnMenuItemClickListener {
        action(it)
        true
    }
}

/** Hands the field's text to [action] after every change. */
fun EditText.addAfterTextChangedListener(action: (String) -> Unit) {
    doAfterTextChanged { action(it?.toString().orEmpty()) }
}

/** Collects the flow while [owner] is started; a new value cancels the work of the previous one. */
fun <T> Flow<T>.collectLatestWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectLatest(action)
        }
    }
}

fun Activity.hideKeyboard() = ActivityExtensions.hideKeyboard(this)
