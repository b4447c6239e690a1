/*
 * A message body for a mail tagging task request, carrying the purpose, deadline and posting time.
 * Reactions and the own reaction type may be absent.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.MessageReactionType
import java.util.Date

class MailTaggingTaskRequestSystemMessage(
    threadId: String?,
    val messageId: String,
    val triggerUser: MessageUser,
    val mailPurpose: String,
    val deadline: Date,
    val postedTime: Date,
    val reactions: List<MessageReaction>?,
    val ownReactionType: MessageReactionType?
) : MessageBody(threadId)
