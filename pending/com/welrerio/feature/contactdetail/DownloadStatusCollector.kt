/*
 * Maps each download status onto the activity's progress dialog controller: Downloading asks it to
 * show, while Downloaded and ErrorReason ask it to dismiss.
 */
package com.welrerio.feature.contactdetail

import contactevent.DownloadStatus
import kotlinx.coroutines.flow.FlowCollector

class DownloadStatusCollector(
    private val activity: ContactDetailActivity) : FlowCollector<DownloadStatus> {
    override suspend fun emit(value: DownloadStatus) {
        when (value) {
            DownloadStatus.Downloaded -> {
                activity.progressDialogController.value.dismissIfStarted()
                // Only a finished download reaches onDownloaded; ErrorReason stops at the dismiss.
                activity.onDownloaded()
            }
            DownloadStatus.Downloading -> {
                activity.progressDialogController.value.showIfStarted()
            }
            DownloadStatus.ErrorReason -> {
                activity.progressDialogController.value.dismissIfStarted()
            }
        }
    }
}
