package app.contact.viewstate

import app.contact.ContactDraftId
import app.model.company.EditingContact

/**
 * Create carries no draft id; only Update targets an existing draft by contactDraftId.
 */
sealed class ContactEditCommand {
    abstract val editingContact: EditingContact

    data class Create(
        override val editingContact: EditingContact,
    ) : ContactEditCommand()

    data class Update(
        val contactDraftId: ContactDraftId,
        override val editingContact: EditingContact,
    ) : ContactEditCommand()
}
