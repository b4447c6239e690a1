/*
 * Writes attachment bytes to a destination Uri through ContactUseCase and reports each stage as a
 * DownloadAttachmentAction. The opened action goes out first, followed by either a failure action
 * or a success action chosen by attachment type.
 */
package app.calendar

import android.net.Uri
import js.SaveAttachmentFailedParams
import app.contact.RawBytes
import app.error.ApiErrorHandler
import app.model.company.ContactUseCase
import com.welrerio.domain.entity.Contact
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher
import screeninstance.network.ScreenInstanceCancellableApiActionCreator3Base
import java.util.concurrent.CancellationException

class SaveAttachmentFileActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val contactUseCase: ContactUseCase
) : ScreenInstanceCancellableApiActionCreator3Base<RawBytes, Contact.Attachment.Type.Downloadable, Uri>() {
    override suspend fun createActions(bytes: RawBytes, type: Contact.Attachment.Type.Downloadable, uri: Uri) {
        dispatcher.dispatch(DownloadAttachmentAction.AttachmentOpened(uri))
        try {
            contactUseCase.uploadFromUri(bytes, uri)
        } catch (e: Throwable) {
            // Cancellation is reported apart from other failures: a cancelled save yields
            // DownloadCancelled, while any other error yields DownloadErrorCompleted carrying the
            // bytes, type and uri.
            if (e is CancellationException) {
                dispatcher.dispatch(DownloadAttachmentAction.DownloadCancelled(uri))
            } else {
                dispatcher.dispatch(DownloadAttachmentAction.DownloadErrorCompleted(SaveAttachmentFailedParams(bytes, type, uri)))
            }
            // Rethrowing ends the method here, so no success action follows a failure and the
            // caller still receives the exception.
            throw e
        }
        // PDFs report the uri they were written to, while other types report only that the save
        // finished.
        val action = when (type) {
            Contact.Attachment.Type.Pdf -> DownloadAttachmentAction.PdfDownloaded(uri)
            Contact.Attachment.Type.Other -> DownloadAttachmentAction.OtherAttachmentSaved
        }
        dispatcher.dispatch(action)
    }
}
