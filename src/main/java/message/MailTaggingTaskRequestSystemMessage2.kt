package message

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The system message that asks for a mail tagging task. The body of a "MAIL_TAGGING_TASK_REQUEST_SYSTEM_MESSAGE" entry.
 */
@Serializable
data class MailTaggingTaskRequestSystemMessage2(
    override val threadId: String,
    override val messageId: String,
    override val postedTime: Instant,
) : SystemMessage()
