package app.ui.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import toast.showCopiedToast

/**
 * Shows the app's short messages as toasts. An instance keeps the context and duration a screen
 * was given; the companion shows a message on any context.
 */
class ToastHelper(val context: Context, val duration: Int) {

    companion object {
        @JvmStatic
        fun show(context: Context, @StringRes messageId: Int, duration: Int) {
            Toast.makeText(context, messageId, duration).show()
        }

        /** The confirmation after something was copied to the clipboard. */
        @JvmStatic
        fun showCopied(context: Context) = showCopiedToast(context)
    }
}
