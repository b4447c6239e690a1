/*
 * Thread with a representative message, latest replies, and a reply count kept apart from that
 * list.
 */
package com.welrerio.domain.entity

data class ContactMessageThread(
    val threadId: String,
    val representativeMessage: ContactMessage,
    val latestReplyMessages: List<ContactMessage>,
    val replyMessageCount: Int,
)
