package com.welrerio.domain.entity

import com.welrerio.domain.constant.MessageReactionType
import java.util.Date

/**
 * ユーザが投稿したメッセージ。リアクションも持つ。
 */
class UserMessage(
    threadId: String?,

    val messageId: String,

    val author: MessageUser?,

    val text: String,

    val postedTime: Date,

    val editedTime: Date?,

    val mentionedUsers: List<MessageUser>?,

    val mentionedBizCards: List<MentionableTelvaVia>?,

    val mentionedContactId: String?,

    val unread: Boolean,

    val reactions: List<MessageReaction>?,

    val ownReactionType: MessageReactionType?
) : MessageBody(
    threadId = threadId
)
