/*
 * Actions the attachment uploader dispatches to describe a batch and each file in it. Per-file
 * states carry the InternalAttachmentId so a listener can match them to entries from
 * UploadFilesDetermined; UploadCompleted and TooManyFilesState are batch-wide, and Idle is never
 * dispatched by AttachmentUploader.
 */
package app.contactedit2

import action.Action
import com.welrerio.domain.entity.Contact
import app.state.AttachmentState
import app.contact.viewstate.AttachmentError
import app.contact.viewstate.InternalAttachmentId

sealed class UploadState : Action {
    object Idle : UploadState()

    data class ValidationAndUploadStarted(val internalAttachmentId: InternalAttachmentId) : UploadState()

    data class ValidationFailed(val causes: List<AttachmentError>, val internalAttachmentId: InternalAttachmentId) : UploadState()

    data class UploadSucceeded(val response: Contact.Attachment, val internalAttachmentId: InternalAttachmentId) : UploadState()

    data class UploadFailed(val response: AttachmentState.AttachmentTerminal, val internalAttachmentId: InternalAttachmentId) : UploadState()

    data class UploadFilesDetermined(val filesInfo: List<AttachmentFileInfo>) : UploadState()

    object UploadCompleted : UploadState()

    object TooManyFilesState : UploadState()
}
