/*
 * Message body for a join event, recording who triggered it and who was mentioned.
 */
package com.welrerio.domain.entity

import java.util.Date

class JoiningUserSystemMessage(
    threadId: String?,
    val messageId: String,
    val postedTime: Date,
    val triggerUser: MessageUser,
    val mentionedUsers: List<MessageUser>,
) : MessageBody(threadId)
