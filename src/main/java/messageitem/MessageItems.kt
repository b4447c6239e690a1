package messageitem

import app.contact.view.ContactMessageViewProperty
import app.contactmessage.state.MentionPrefix
import app.util7.DateFormats
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.ContactMessage
import com.welrerio.domain.entity.ThreadId

/**
 * The row of one message of a contact's thread ([isRepresentative]: the thread's first message,
 * otherwise a reply). A message whose reaction request is still running has its reaction button
 * disabled ([isEnabled] false); the message whose id is [editingMessageId] is the one being edited.
 */
@Suppress("UNUSED_PARAMETER")
fun createMessageItem(
    threadId: ThreadId,
    message: ContactMessage,
    isRepresentative: Boolean,
    isEnabled: Boolean,
    editingMessageId: String?,
): ContactMessageViewProperty {
    val reactionCount = message.reactions
        .filter { it.reactionType == MessageReactionType.LIKE }
        .sumOf { it.count }
    return ContactMessageViewProperty(
        threadId = threadId,
        messageId = message.messageId,
        author = message.author,
        mentionedUsers = message.mentionedUsers,
        isMentionedUsersVisible = message.mentionedUsers.isNotEmpty(),
        commentText = message.text,
        mentionPrefix = MentionPrefix("@"),
        mentionedBizCards = message.mentionedBizcards,
        postedTimestamp = DateFormats.formatDateTime(message.postedTimestamp),
        ownReactionType = message.ownReactionType,
        reactionCounts = message.reactions,
        isReactionButtonHighLight = message.ownReactionType == MessageReactionType.LIKE,
        isReactionButtonEnabled = isEnabled,
        reactionCountText = reactionCount.toString(),
        isReactionCountVisible = reactionCount > 0,
        isEdited = message.editedTimestamp != null,
        isEditing = message.messageId == editingMessageId,
    )
}
