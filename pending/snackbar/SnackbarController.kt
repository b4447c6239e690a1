package snackbar

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.welrerio.R

/**
 * Shows one error snackbar at a time on [activity]'s content, with a retry action that goes to
 * the activity when it is an [ErrorSnackbar.Listener], and dismisses it.
 */
class SnackbarController(private val activity: Activity) {
    private var snackbar: Snackbar? = null

    fun show(message: String) {
        snackbar?.dismiss()
        val content = activity.findViewById<View>(android.R.id.content)
        snackbar = Snackbar.make(content, message, Snackbar.LENGTH_INDEFINITE).apply {
            (activity as? ErrorSnackbar.Listener)?.let { listener ->
                setAction(R.string.error_retrieve_retry_text) { listener.onRetryClicked() }
            }
            show()
        }
    }

    fun dismiss() {
        snackbar?.dismiss()
        snackbar = null
    }
}
