package app.contact.view

import app.contactmessage.state.MentionPrefix
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.ContactMentionableTelvaVia
import com.welrerio.domain.entity.ContactMessageReaction
import com.welrerio.domain.entity.ContactMessageUser
import com.welrerio.domain.entity.ThreadId

/**
 * Precomputed display state for one thread message. As a data class, any field change, including
 * isEditing or reaction counts, makes an unequal value.
 */
data class ContactMessageViewProperty(
    val threadId: ThreadId,
    val messageId: String,
    val author: ContactMessageUser,
    val mentionedUsers: List<ContactMessageUser>,
    val isMentionedUsersVisible: Boolean,
    val commentText: String,
    val mentionPrefix: MentionPrefix,
    val mentionedBizCards: List<ContactMentionableTelvaVia>,
    val postedTimestamp: String,
    val ownReactionType: MessageReactionType,
    val reactionCounts: List<ContactMessageReaction>,
    val isReactionButtonHighLight: Boolean,
    val isReactionButtonEnabled: Boolean,
    val reactionCountText: String,
    val isReactionCountVisible: Boolean,
    val isEdited: Boolean,
    val isEditing: Boolean,
    /** Whether the message was deleted; the row binding hides its reactions and icon then. */
    val isDeleted: Boolean = false,
) {
    /** The comment row shows only when there is text to show. */
    val isCommentVisible: Boolean get() = commentText.isNotEmpty()
}
