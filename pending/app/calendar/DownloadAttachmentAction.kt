package app.calendar

import android.net.Uri
import event.Action
import js.FetchAttachmentFailedParams
import js.SaveAttachmentFailedParams

/**
 * Each step of a download is identified by the target Uri. DownloadFailed covers the fetch step,
 * and DownloadErrorCompleted covers the save step.
 */
sealed class DownloadAttachmentAction : Action {
    class DownloadStarted(val payload: Uri) : DownloadAttachmentAction()
    class DownloadCancelled(val payload: Uri) : DownloadAttachmentAction()
    class DownloadErrorCompleted(val failure: SaveAttachmentFailedParams) : DownloadAttachmentAction()
    class DownloadFailed(val failure: FetchAttachmentFailedParams) : DownloadAttachmentAction()
    class AttachmentOpened(val payload: Uri) : DownloadAttachmentAction()

    /**
     * Unlike PdfDownloaded, this carries no Uri.
     */
    object OtherAttachmentSaved : DownloadAttachmentAction()
    class PdfDownloaded(val payload: Uri) : DownloadAttachmentAction()
}
