/*
 * Builds a ProgressDialog showing a message from a string resource that the user cannot cancel;
 * nothing here shows it.
 */
package ui.dialog

import android.app.ProgressDialog
import android.content.Context
import androidx.annotation.StringRes

class ProgressDialogHelper(context: Context, @StringRes messageResId: Int) {
    val progressDialog: ProgressDialog

    init {
        val message = context.getString(messageResId)
        progressDialog = ProgressDialog(context)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(message)
    }
}
