package app.registry

/**
 * A message being posted: its text and what it is attached to (a
 * app.message.model.MessageAttachingInformation for the message screens).
 */
data class PostingMessage(
    val message: String,
    val attachingInformation: Any?,
)
