/*
 * Turns a reaction list into a like-count label, reading only the first LIKE entry and ignoring
 * any later ones.
 */
package app.chat.history

import message.MessageReaction
import com.welrerio.domain.constant.MessageReactionType as ReactionType

fun fromReactions(reactions: List<MessageReaction>): ReactionCount {
    val likeReactionCount = reactions.firstOrNull { it.reactionType == ReactionType.LIKE }?.count

    return when {
        // A missing or zero count hides the label, and negative counts reach Hidden through else.
        likeReactionCount == null || likeReactionCount == 0 -> ReactionCount.Hidden
        likeReactionCount in 1..99 -> {
            ReactionCount.Shown(count = likeReactionCount.toString())
        }

        // For example 150 becomes "99+", while 42 stays "42".
        likeReactionCount > 99 -> {
            ReactionCount.Shown(count = "99+")
        }

        else -> ReactionCount.Hidden
    }
}
