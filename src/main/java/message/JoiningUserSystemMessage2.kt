package message

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The system message that a user joined the thread. The body of a "JOINING_USER_SYSTEM_MESSAGE" entry.
 */
@Serializable
data class JoiningUserSystemMessage2(
    override val threadId: String,
    override val messageId: String,
    override val postedTime: Instant,
) : SystemMessage()
