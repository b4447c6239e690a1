package com.welrerio.feature.contactdetail

import android.content.DialogInterface
import js.DownloadAction

class DeleteAttachmentClickListener(
    /* ContactDetailActivity */
    private val activity: ContactDetailActivity,
    /* DownloadAction */
    private val action: DownloadAction,
) : DialogInterface.OnClickListener {

    /**
     * The dialog is dismissed before the delete starts.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Precondition: action is a DownloadActionWithUri; any other subtype makes this cast throw
        // ClassCastException.
        val uri = (action as DownloadAction.DownloadActionWithUri).uri
        ContactDetailActivity.deleteDocument(activity, uri)
    }
}
