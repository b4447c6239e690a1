package contactdetail

import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState
import com.welrerio.R
import com.welrerio.domain.entity.Contact

/**
 * The loaded contact's reaction and thread count as the detail screen shows them. The reaction
 * button's fields start from the reaction state; LorbeRaStore rewrites them on a reaction change.
 */
data class ContactViewState(
    val reactionState: ReactionState,
    val threadCount: ContactMessageThreadCountViewProperty,
    val reaction: Contact.Reaction,
    val isReacted: Boolean = reactionState is ReactionState.Exist,
    val reactionCountText: String = (reactionState as? ReactionState.Exist)?.reactionCountText ?: "",
    val iconColor: Int = if (reactionState.ownReactionType == Contact.Reaction.Type.LIKE) R.color.blue_action else R.color.gray_757575,
    val textColor: Int = iconColor,
    val isSaving: Boolean = false,
    val increment: Boolean = isReacted || isSaving,
    val decrement: Boolean = isReacted || isSaving,
) {
    /** The contact's message thread count. */
    val reactionCount: Int get() = threadCount.messageThreadCount

    fun withCount(count: Int, stringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver) =
        copy(threadCount = ContactMessageThreadCountViewProperty(count, stringResolver))

    companion object {
        fun create(
            reactionState: ReactionState,
            threadCount: ContactMessageThreadCountViewProperty,
            reaction: Contact.Reaction,
        ) = ContactViewState(reactionState, threadCount, reaction)
    }
}
