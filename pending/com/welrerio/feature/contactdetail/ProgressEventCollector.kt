package com.welrerio.feature.contactdetail

import android.app.ProgressDialog
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import com.welrerio.R
import js.ProgressEvent
import kotlinx.coroutines.flow.FlowCollector
import app.handlers.AttachmentCancelClickListener

class ProgressEventCollector(
    private val activity: ContactDetailActivity) : FlowCollector<ProgressEvent> {
    override suspend fun emit(value: ProgressEvent) {
        when (value) {
            ProgressEvent.ProgressHidden -> {
                activity.downloadDialog?.dismiss()
            }
            is ProgressEvent.ProgressShown -> {
                // A new dialog is built only when none is showing, so repeated ProgressShown
                // values never stack dialogs.
                if (activity.downloadDialog?.isShowing != true) {

                    val dialog = ProgressDialog(activity).apply {
                        setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            activity.getString(R.string.common_cancel_text),
                            AttachmentCancelClickListener(activity, this))
                        setMessage(activity.getString(R.string.downloading_file_text))
                        setCancelable(false)
                    }
                    activity.downloadDialog = dialog
                    dialog.show()
                    // The dialog creates its buttons only when it is shown, so the cancel button's
                    // color can only be set after show().
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(activity, R.color.blue_action))
                }
            }
        }
    }
}
