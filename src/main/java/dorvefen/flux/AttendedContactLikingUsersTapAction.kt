package dorvefen.flux

import app.store.Action
import contactitem.ContactId2

/**
 * Dispatched with the id of the contact whose liking users were tapped.
 */
internal data class AttendedContactLikingUsersTapAction(val contactId: ContactId2) : Action
