package com.welrerio.domain.entity

import java.util.Date

/**
 * threadId is required here, although MessageBody allows null.
 */
class MailTaggingTaskAddUserSystemMessage(
    threadId: String,
    val messageId: String,
    val triggerUser: MessageUser,
    val postedTime: Date,
    val addedUsers: List<MessageUser>
) : MessageBody(threadId)
