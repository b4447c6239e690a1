package com.welrerio.domain.entity

import java.util.Date

/**
 * threadId is typed as MessageBody's (nullable), so the message reads from JSON like its siblings.
 */
class MailTaggingTaskAddUserSystemMessage(
    threadId: String?,
    val messageId: String,
    val triggerUser: MessageUser,
    val postedTime: Date,
    val addedUsers: List<MessageUser>
) : MessageBody(threadId)
