package app.following.flux

import app.store.Action
import contactitem.ContactId

/**
 * Action dispatched with the identifier of the tapped colleague contact.
 */
data class TallaDexContactsItemTapAction(val contactId: ContactId) : Action
