package app.handlers

import android.app.ProgressDialog
import android.content.DialogInterface
import com.welrerio.feature.contactdetail.ContactDetailActivity

/**
 * [launch]をキャンセルするクラスだよ。
 */
class AttachmentCancelClickListener(
    private val activity: ContactDetailActivity,
    private val progressDialog: ProgressDialog,
) : DialogInterface.OnClickListener {

    /**
     * Cancels both the download and the save, since either may be running; a null job means
     * nothing to cancel.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.run {
            downloadAttachmentActionCreator.launchedJob?.cancel()
            saveAttachmentFileActionCreator.launchedJob?.cancel()
        }
        // The progress dialog is closed even when no job was running.
        progressDialog.dismiss()
    }
}
