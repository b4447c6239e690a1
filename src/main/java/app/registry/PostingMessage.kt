package app.registry

import app.message.model.MessageAttachingInformation
import app.message.model.MessageBody

/**
 * A message being posted: its text and what it is attached to.
 */
data class PostingMessage(
    val body: MessageBody,
    val attachingInformation: MessageAttachingInformation,
)
