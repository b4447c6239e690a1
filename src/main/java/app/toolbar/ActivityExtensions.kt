package app.toolbar

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Keyboard and dialog helpers for activities and fragments. */
object ActivityExtensions {

    /** Hides the soft keyboard from the activity's focused view, or its content view. */
    fun hideKeyboard(activity: Activity) {
        val view: View = activity.currentFocus ?: activity.window.decorView
        hideKeyboard(view)
    }

    /** Hides the soft keyboard from the fragment's view; nothing happens while it has none. */
    fun hideKeyboard(fragment: Fragment) {
        fragment.view?.let { hideKeyboard(it) }
    }

    private fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(InputMethodManager::class.java)
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Dismisses the dialog fragment, allowing state loss once its state is saved. */
    fun dismiss(fragment: DialogFragment) {
        if (fragment.isStateSaved) fragment.dismissAllowingStateLoss() else fragment.dismiss()
    }
}
