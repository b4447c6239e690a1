/*
 * Either hidden, or shown for one message id with its sentByMe flag.
 */
package app.messagethread

sealed class MessageVisibility {
    data object Hidden : MessageVisibility()
    data class Shown(val messageId: String, val sentByMe: Boolean) : MessageVisibility()
}
