package contactitem

import com.welrerio.domain.entity.Contact
import contactitem.ContactItemViewProperty.LikeReactionState

/** The row with the user's own reaction set to [reactionType]: a like is counted as in [withLike]. */
fun ContactItemViewProperty.withReaction(reactionType: Contact.Reaction.Type): ContactItemViewProperty =
    if (reactionType == Contact.Reaction.Type.LIKE) withLike() else this

/**
 * The row after the user's own like, counted as ContactItemHelper counts it: the user alone, or
 * the user and the others already counted. A row the user already liked stays as it is.
 */
fun ContactItemViewProperty.withLike(): ContactItemViewProperty = when (val like = likeReactionText) {
    LikeReactionState.LikeReactionNone ->
        copy(isLikeReactionVisible = true, likeReactionText = LikeReactionState.LikeReactionOnlyYou)
    is LikeReactionState.LikeReactionCount ->
        copy(isLikeReactionVisible = true, likeReactionText = LikeReactionState.LikeReactionCountAndOthers(like.count))
    else -> this
}

/** The row with one more message thread. */
fun ContactItemViewProperty.withMessage(): ContactItemViewProperty =
    copy(isMessageReactionVisible = true, messageThreadCount = messageThreadCount + 1)
