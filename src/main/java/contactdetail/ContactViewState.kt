package contactdetail

import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import com.welrerio.domain.entity.Contact

/**
 * The loaded contact's reaction and thread count as the detail screen shows them.
 */
data class ContactViewState(
    val reactionState: ReactionState,
    val threadCount: ContactMessageThreadCountViewProperty,
    val reaction: Contact.Reaction,
) {
    companion object {
        fun create(
            reactionState: ReactionState,
            threadCount: ContactMessageThreadCountViewProperty,
            reaction: Contact.Reaction,
        ) = ContactViewState(reactionState, threadCount, reaction)
    }
}
