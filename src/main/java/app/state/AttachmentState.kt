/*
 * Sealed set of attachment states: eleven payload-free objects under AttachmentTerminal, plus
 * Success carrying one Contact.Attachment.
 */
package app.state

import com.welrerio.domain.entity.Contact

sealed interface AttachmentState {
    /**
     * Holds every object, idle and loading included, so a when needs only this branch and Success
     * to be exhaustive.
     */
    sealed interface AttachmentTerminal : AttachmentState

    object AttachmentIdle : AttachmentTerminal
    object AttachmentLoading : AttachmentTerminal
    object AttachmentUploading : AttachmentTerminal
    object AttachmentDownloading : AttachmentTerminal
    object AttachmentUploaded : AttachmentTerminal
    object AttachmentEmpty : AttachmentTerminal
    object AttachmentTooLarge : AttachmentTerminal
    object AttachmentUnsupported : AttachmentTerminal
    object AttachmentTimeout : AttachmentTerminal
    object AttachmentDenied : AttachmentTerminal
    object AttachmentCanceled : AttachmentTerminal

    data class Success(val attachment: Contact.Attachment) : AttachmentState
}
