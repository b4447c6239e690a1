/*
 * Tracks one attachment download per screen instance as a busy flag plus one-off failure events.
 * The store starts idle and turns busy on the start action. It goes idle again on each of the five
 * ending actions, and only the two failure actions also raise an event.
 */
package store

import android.net.Uri
import app.calendar.DownloadAttachmentAction
import event.Action
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

data class DownloadAttachmentState(val isDownloading: Boolean)

sealed class DownloadAttachmentEvent {
    /** Fetching or saving failed; uri is the document picked to save into. */
    data class Failure(val uri: Uri) : DownloadAttachmentEvent()
}

/**
 * Whether an attachment download runs, from its start until it is saved, cancelled or fails.
 */
class DownloadAttachmentStateAndEventStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<DownloadAttachmentState, DownloadAttachmentEvent>(dispatcher, screenInstanceId, DownloadAttachmentState(false)) {
    override fun handleAction(action: Action) {
        // Actions not listed fall to the empty branch and leave the flag as it was.
        when (action) {
            is DownloadAttachmentAction.DownloadStarted -> setState(DownloadAttachmentState(true))
            is DownloadAttachmentAction.DownloadFailed -> {
                // The state is reset first, then the event hands the screen the document uri the
                // failure concerns.
                setState(DownloadAttachmentState(false))
                emitEvent(DownloadAttachmentEvent.Failure(action.failure.uri))
            }
            is DownloadAttachmentAction.DownloadErrorCompleted -> {
                // Handled like a failed fetch: both end the download and report the same uri.
                setState(DownloadAttachmentState(false))
                emitEvent(DownloadAttachmentEvent.Failure(action.failure.uri))
            }
            is DownloadAttachmentAction.DownloadCancelled,
            is DownloadAttachmentAction.PdfDownloaded,
            DownloadAttachmentAction.OtherAttachmentSaved -> setState(DownloadAttachmentState(false))
            else -> {}
        }
    }
}
