/*
 * Immutable message with author, text, posted time, optional edit time, mentioned users and cards,
 * reaction counts and the current user's own reaction type.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.MessageReactionType

import java.util.Date

data class ContactMessage(
    val messageId: String,
    val author: ContactMessageUser,
    val text: String,
    val postedTimestamp: Date,
    val editedTimestamp: Date?,
    val mentionedUsers: List<ContactMessageUser>,
    val mentionedBizcards: List<ContactMentionableTelvaVia>,
    val reactions: List<ContactMessageReaction>,
    val ownReactionType: MessageReactionType,
)
