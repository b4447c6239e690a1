package api

import com.welrerio.domain.entity.JoiningUserSystemMessage
import com.welrerio.domain.entity.MailTaggingTaskAddUserSystemMessage
import com.welrerio.domain.entity.MailTaggingTaskRequestSystemMessage
import com.welrerio.domain.entity.MessageBody
import com.welrerio.domain.entity.UserMessage

/**
 * The "type" key of a message entry, naming the class its "body" is read as.
 */
enum class MessageBodyType(val bodyClass: Class<out MessageBody>) {
    USER_MESSAGE(UserMessage::class.java),
    MAIL_TAGGING_TASK_REQUEST_SYSTEM_MESSAGE(MailTaggingTaskRequestSystemMessage::class.java),
    MAIL_TAGGING_TASK_ADD_USER_SYSTEM_MESSAGE(MailTaggingTaskAddUserSystemMessage::class.java),
    JOINING_USER_SYSTEM_MESSAGE(JoiningUserSystemMessage::class.java),
}
