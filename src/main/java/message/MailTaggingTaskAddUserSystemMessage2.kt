package message

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The system message that a user was added to a mail tagging task. The body of a "MAIL_TAGGING_TASK_ADD_USER_SYSTEM_MESSAGE" entry.
 */
@Serializable
data class MailTaggingTaskAddUserSystemMessage2(
    override val threadId: String,
    override val messageId: String,
    override val postedTime: Instant,
) : SystemMessage()
