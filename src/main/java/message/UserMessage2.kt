package message

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * A message a user posted. The body of a "USER_MESSAGE" entry.
 */
@Serializable
data class UserMessage2(
    override val threadId: String,
    override val messageId: String,
    override val postedTime: Instant,
) : SystemMessage()
