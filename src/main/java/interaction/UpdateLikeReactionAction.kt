package interaction

import com.welrerio.domain.entity.ContactId
import event.Action

/** The user liked one contact of the list. */
data class UpdateLikeReactionAction(val contactId: ContactId) : Action
