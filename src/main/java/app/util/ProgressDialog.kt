/*
 * Shows a modal spinner dialog built in code. show builds a padded horizontal row of a ProgressBar
 * and the message text, then keeps the AlertDialog; dismiss closes it and forgets it.
 */
package app.util

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** A dialog that shows a spinner and [messageRes] while something runs; it can't be cancelled. */
class ProgressDialog(private val context: Context, @StringRes private val messageRes: Int) {
    private var dialog: AlertDialog? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun show() {
        // A second show while one is visible does nothing, so repeated calls don't stack dialogs.
        if (isShowing) return
        val content = LinearLayout(context).apply {
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(TextView(context).apply { setText(messageRes); setPadding(32, 0, 0, 0) })
        }
        dialog = AlertDialog.Builder(context).setView(content).setCancelable(false).show()
    }

    fun dismiss() {
        dialog?.dismiss()
        // Clearing the reference lets a later show build a fresh dialog; dismiss with none shown
        // does nothing.
        dialog = null
    }
}
