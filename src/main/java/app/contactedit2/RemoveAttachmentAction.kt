/*
 * Data action naming one attachment by its internal id; equal ids compare equal.
 */
package app.contactedit2

import app.contact.viewstate.InternalAttachmentId
import event.Action

data class RemoveAttachmentAction(
    val id: InternalAttachmentId,
) : Action
