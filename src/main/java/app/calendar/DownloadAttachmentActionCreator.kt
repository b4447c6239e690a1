/*
 * Fetches an attachment's bytes for a contact, passes them with the target Uri to uploadFromUri,
 * and dispatches a DownloadAttachmentAction at each stage. The two steps always run in order. A
 * failure in either step dispatches one matching action and then rethrows the same throwable.
 * Coroutine cancellation throws CancellationException, which is caught apart from other failures
 * so that a stopped download reports DownloadCancelled instead of a failure.
 */
package app.calendar

import android.net.Uri
import app.error.ApiErrorHandler
import app.model.company.ContactUseCase
import com.welrerio.domain.entity.AttachmentId
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import java.util.concurrent.CancellationException
import js.FetchAttachmentFailedParams
import js.SaveAttachmentFailedParams
import screeninstance.Dispatcher
import screeninstance.network.ScreenInstanceCancellableApiActionCreator4
import kotlinx.coroutines.CoroutineScope

class DownloadAttachmentActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val contactUseCase: ContactUseCase
) : ScreenInstanceCancellableApiActionCreator4<ContactId, AttachmentId, Contact.Attachment.Type.Downloadable, Uri>() {
    override suspend fun createActions(
        payload1: ContactId, payload2: AttachmentId, payload3: Contact.Attachment.Type.Downloadable, payload4: Uri
    ) {
        // DownloadStarted is dispatched before any I/O, so every later cancel, failure or success
        // action follows it.
        dispatcher.dispatch(DownloadAttachmentAction.DownloadStarted(payload4))
        val byteArray = try {
            contactUseCase.fetchAttachmentImage(payload1, payload2)
        } catch (t: Throwable) {
            when (t) {
                is CancellationException -> dispatcher.dispatch(DownloadAttachmentAction.DownloadCancelled(payload4))
                else -> dispatcher.dispatch(DownloadAttachmentAction.DownloadFailed(FetchAttachmentFailedParams(payload1, payload2, payload3, payload4)))
            }
            // Rethrowing keeps the error propagating and ends the method, so the save step never
            // runs without bytes.
            throw t
        }
        // This point is reached only after a successful fetch, so byteArray is always set here.
        try {
            contactUseCase.uploadFromUri(byteArray, payload4)
        } catch (t: Throwable) {
            when (t) {
                is CancellationException -> dispatcher.dispatch(DownloadAttachmentAction.DownloadCancelled(payload4))
                else -> dispatcher.dispatch(DownloadAttachmentAction.DownloadErrorCompleted(SaveAttachmentFailedParams(byteArray, payload3, payload4)))
            }
            throw t
        }
        // This runs only after both steps succeed. For example, a Pdf type dispatches
        // PdfDownloaded with the Uri, while Other dispatches OtherAttachmentSaved.
        dispatcher.dispatch(
            when (payload3) {
                Contact.Attachment.Type.Pdf -> DownloadAttachmentAction.PdfDownloaded(payload4)
                Contact.Attachment.Type.Other -> DownloadAttachmentAction.OtherAttachmentSaved
            }.exhaustive
        )
    }

}
