/*
 * Turns each download action from the flow into one piece of UI on the contact detail screen: a
 * cancel callback to the activity, a completion snackbar with an open action, a PDF viewer launch,
 * or a retry dialog. The collector holds only the activity and keeps no state between emissions.
 * The snackbar is built by createSnackbar and restyled before it is shown.
 */
package com.welrerio.feature.contactdetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.welrerio.R
import js.DownloadAction
import kotlinx.coroutines.flow.FlowCollector
import app.ui.common.SnackbarHelper

class DownloadActionCollector(
    private val activity: ContactDetailActivity) : FlowCollector<DownloadAction> {
    override suspend fun emit(value: DownloadAction) {
        when (value) {
            is DownloadAction.Cancel -> {
                // Only the action's uri is passed on; what cancelling does is left to the
                // activity.
                activity.onDownloadCanceled(value.uri)
            }
            DownloadAction.Dismiss -> {
                val snackbar = createSnackbar().apply {
                    setAction(context.getText(R.string.common_open_text),
                        OpenDownloadsClickListener(activity))
                }
                snackbar.apply {
                    val actionTextColor =
                        ContextCompat.getColor(activity, R.color.blue_5f9bdc)
                    // The action view is reached by casting the snackbar's root to a ViewGroup and
                    // its first child to SnackbarContentLayout. A different layout would throw
                    // ClassCastException here.
                    val snackbarLayout =
                        (snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
                    val textView =
                        snackbarLayout.actionView
                    textView.setTextColor(actionTextColor)
                }.show()
            }
            is DownloadAction.ShowDownloadPdfSucceeded -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // Assigning flags replaces any others and grants the opened viewer read
                        // access to the uri.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        setDataAndType(value.uri, "application/pdf")
                    }
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When no installed app handles application/pdf, the user sees a long toast
                    // instead of a crash.
                    Toast.makeText(activity, R.string.contact_detail_message_no_app_to_open_pdf_files, Toast.LENGTH_LONG)
                        .show()
                }
            }
            is DownloadAction.DownloadActionWithUri -> {
                // Any other action carrying a uri gets a failure dialog. Close goes to
                // DeleteAttachmentClickListener and Retry goes to DownloadAttachmentClickListener,
                // and both receive the same action.
                AlertDialog.Builder(activity)
                    .setMessage(R.string.failed_to_download_file_text)
                    .setNegativeButton(
                        R.string.close_dialog_text,
                        DeleteAttachmentClickListener(activity, value))
                    .setPositiveButton(
                        R.string.common_retry_text,
                        DownloadAttachmentClickListener(activity, value))
                    .create()
                    .apply {
                        show()
                    }
            }
        }
    }

    private fun createSnackbar(): Snackbar = SnackbarHelper.makeSnackbarFromResource(
        activity.binding.contentEpoxyRecyclerView, R.string.download_completed_text)
}
