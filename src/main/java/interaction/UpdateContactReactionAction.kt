package interaction

import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactId
import event.Action

/** The user's reaction on one contact of the list changed to [reactionType]. */
data class UpdateContactReactionAction(val contactId: ContactId, val reactionType: Contact.Reaction.Type) : Action
