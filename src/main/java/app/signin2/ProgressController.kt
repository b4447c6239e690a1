/*
 * Keeps at most one of two progress UIs open: a lifecycle-bound ProgressDialogController or a
 * ProgressDialogHelper with the sync progress text. Each show call first dismisses whatever is
 * open.
 */
package app.signin2

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ui.common.ProgressDialogController
import com.welrerio.R
import ui.dialog.ProgressDialogHelper

class ProgressController(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
) {
    var progressDialog: ProgressDialogHelper? = null
    var loadingDialog: ProgressDialogController? = null

    fun dismissProgress() {
        loadingDialog?.dismissIfStarted()
        // Nulling both fields lets a later call skip dialogs that are already dismissed.
        loadingDialog = null
        progressDialog?.progressDialog?.dismiss()
        progressDialog = null
    }

    /** A fresh lifecycle-bound progress dialog in place of any shown one. */
    fun showNewProgress() {
        dismissProgress()
        loadingDialog = ProgressDialogController(context, lifecycleOwner).also { it.showIfStarted() }
    }

    fun showProgress() {
        // The old helper dialog is dismissed but not cleared, because the field is overwritten
        // just below.
        progressDialog?.progressDialog?.dismiss()
        loadingDialog?.dismissIfStarted()
        loadingDialog = null
        progressDialog = ProgressDialogHelper(context, R.string.sync_progress_text)
            .also { it.progressDialog.show() }
    }
}
