/*
 * Shows and hides a single full-screen, non-cancelable progress Dialog bound to a LifecycleOwner.
 * The dialog is built on the first show while the owner is at least STARTED, and that same
 * instance is reused afterwards. Show and dismiss calls made before STARTED do nothing. An
 * observer registered at construction dismisses the dialog when the owner is destroyed and then
 * unregisters itself.
 */
package app.ui.common

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.welrerio.R

class ProgressDialogController(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
) {
    /** For a fragment with a view: the dialog lives in its context and goes with its view. */
    constructor(fragment: Fragment) : this(fragment.requireContext(), fragment.viewLifecycleOwner)

    /**
     * Stays null until the first show succeeds; after a dismissal the same instance is kept and
     * shown again instead of being rebuilt.
     */
    var dialog: Dialog? = null

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog?.dismiss()
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * This is evaluated once during construction while dialog is still null, so it holds false and
     * does not follow later changes.
     */
    val initiallyShowing = dialog?.isShowing ?: false

    fun setShowing(showing: Boolean) {
        // Returns early when the current state already matches, e.g. setShowing(true) on a visible
        // dialog does nothing.
        if ((dialog?.isShowing == true) == showing) return

        if (showing) {
            showIfStarted()
        } else {
            dismissIfStarted()
        }
    }

    /** Shows the dialog, as [showIfStarted]. */
    fun show() = showIfStarted()

    /** Hides the dialog, as [dismissIfStarted]. */
    fun hide() = dismissIfStarted()

    fun dismissIfStarted() {
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            dialog?.dismiss()
        }
    }

    fun showIfStarted() {
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // dialogがnullの場合は生成をしてdialog変数に代入する
            if (dialog == null) {
                Dialog(context, R.style.ProgressDialog).apply {
                    // The window feature is requested before setContentView, because Android
                    // requires features to be requested before content is added. A null window
                    // throws IllegalStateException.
                    window?.let {
                        it.requestFeature(Window.FEATURE_NO_TITLE)
                        it.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        )
                        it.setBackgroundDrawableResource(android.R.color.transparent)
                    } ?: throw IllegalStateException("show() must be called when Activity is visual")
                    setContentView(R.layout.view_util_dialog_progress)
                    setCancelable(false)
                }.also {
                    dialog = it
                }
            }
            // dialog is non-null at this point, either because it already existed or because it
            // was just assigned in also.
            dialog!!.show()
        }
    }
}
