package reaction

import androidx.annotation.ColorRes

/**
 * The contact detail screen's reaction and message thread count bar: which areas show, the count
 * texts, and the reaction button's icon and label colours (colour resources).
 */
data class ReactionCountState(
    val isReactionAndMessageThreadCountAreaVisible: Boolean,
    val isReactionCountAreaVisible: Boolean,
    val isCountButtonDividerVisible: Boolean,
    val reactionCountText: String,
    @ColorRes val reactionIconColor: Int,
    @ColorRes val reactionLabelColor: Int,
    val isMessageThreadCountAreaVisible: Boolean,
    val messageThreadCountText: String,
)
