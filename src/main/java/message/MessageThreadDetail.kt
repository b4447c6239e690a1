package message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serializer.MessageBodySerializer

/**
 * Origin and replies are both encoded with MessageBodySerializer, not SystemMessage's default
 * serializer.
 */
@Serializable
@SerialName("com.welrerio.shared.core.model.clientapi.model.message.MessageThreadDetail")
data class MessageThreadDetail(
    @Serializable(with = MessageBodySerializer::class)
    val originMessage: SystemMessage,
    val replyMessages: List<@Serializable(with = MessageBodySerializer::class) SystemMessage>,
    val joinedUsers: List<MessageUser>
) {
    // Looks in the origin message first, then in the replies; null if no message has this id.
    fun findMessage(messageId: String): SystemMessage? =
        if (originMessage.messageId == messageId) {
            originMessage
        } else {
            // When ids repeat, the origin wins, then the earliest reply.
            replyMessages.firstOrNull { it.messageId == messageId }
        }
}
