/*
 * Store action raised when liking users are tapped for a contact.
 */
package dorvefen.flux

import app.store.Action
import com.welrerio.domain.entity.ContactId

internal data class AttendedContactLikingUsersTapAction(val contactId: ContactId) : Action
