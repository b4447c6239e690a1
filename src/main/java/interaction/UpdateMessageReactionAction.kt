package interaction

import com.welrerio.domain.entity.ContactId
import event.Action

/** A message thread was posted on one contact of the list. */
data class UpdateMessageReactionAction(val contactId: ContactId) : Action
