/*
 * Builds a full-screen, non-cancelable progress dialog with no title and a transparent window
 * background, which dismisses itself when the given lifecycle is destroyed.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welrerio.R

/**
 * The full-screen progress dialog, not cancelable; it is dismissed when its screen is destroyed.
 */
class ProgressDialog(context: Context, lifecycleOwner: LifecycleOwner) : Dialog(context, R.style.ProgressDialog) {
    init {
        window?.let {
            // requestFeature must run before setContentView below, or the window throws.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        setContentView(R.layout.view_util_dialog_progress)
        setCancelable(false)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
                // Removing the observer after dismissing stops the lifecycle from keeping this
                // dialog referenced.
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}
