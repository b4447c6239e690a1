/*
 * Store action raised when a contact draft list item is tapped.
 */
package dorvefen.flux

import app.attendees.ContactDraftId
import app.store.Action

internal data class AttendedContactDraftListItemTapAction(val contactDraftId: ContactDraftId) : Action
