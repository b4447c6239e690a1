/*
 * Action carrying the ContactId of a tapped contact list item.
 */
package app.following.flux

import app.store.Action
import com.welrerio.domain.entity.ContactId

data class TallaDexContactsItemTapAction(val contactId: ContactId) : Action
