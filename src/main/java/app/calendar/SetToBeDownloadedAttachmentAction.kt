/*
 * Carries the attachment that ToBeDownloadedAttachmentViewModel stores in its saved state.
 */
package app.calendar

import com.welrerio.domain.entity.Contact
import event.Action

data class SetToBeDownloadedAttachmentAction(val attachment: Contact.Attachment) : Action
