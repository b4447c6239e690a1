package progress

import android.app.ProgressDialog
import android.content.Context
import com.welrerio.R
import ui.dialog.ProgressDialogHelper

/**
 * The sign-out screen's progress dialog: not cancellable, with the sign-out message. The screen
 * shows it on create and the presenter dismisses it when the sign-out is done.
 */
class ProgressDialogWrapper(context: Context) {
    val dialog: ProgressDialog = ProgressDialogHelper(context, R.string.sign_in_sign_out_progress_text).progressDialog
}
