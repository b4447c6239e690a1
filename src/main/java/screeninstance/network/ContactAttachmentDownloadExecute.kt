/*
 * Binds a contact id, an attachment id, a downloadable type and a target Uri into a no-argument
 * suspend function that passes them to the download action creator when invoked.
 */
package screeninstance.network

import android.net.Uri
import app.calendar.DownloadAttachmentActionCreator
import com.welrerio.domain.entity.AttachmentId
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId

internal class ContactAttachmentDownloadExecute(
    private val repository: DownloadAttachmentActionCreator,
    private val contactId: ContactId,
    private val attachmentId: AttachmentId,
    private val downloadable: Contact.Attachment.Type.Downloadable,
    private val uri: Uri
) : suspend () -> Unit {
    /**
     * Arguments are passed in declared order.
     */
    override suspend operator fun invoke() {
        repository.createActions(contactId, attachmentId, downloadable, uri)
    }
}
