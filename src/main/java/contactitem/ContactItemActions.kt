package contactitem

import com.welrerio.domain.entity.ContactId
import contact.reaction.ContactReactionType
import event.Action

/** The user reacted to one contact of the lists with [reactionType]. */
data class ContactItemReacted(val contactId: ContactId, val reactionType: ContactReactionType) : Action

/** The user's reaction on one contact of the lists was taken back. */
data class ContactItemUnreacted(val contactId: ContactId) : Action

/** One contact of the lists was dismissed. */
data class ContactItemDismissed(val contactId: ContactId) : Action
