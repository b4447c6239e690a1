/*
 * Tracks the per-message action menu, which is either hidden or shown for one message. A shown
 * menu names the message by thread id and message id, with a flag telling whether that message is
 * the user's own.
 */
package app.contactmessage.state

import com.welrerio.domain.entity.ThreadId

sealed class MessageMenuState {
    object MessageMenuHidden : MessageMenuState() {
        override fun equals(other: Any?): Boolean = other is MessageMenuHidden
        override fun hashCode(): Int = 1973894077
        override fun toString(): String = "Hidden"
    }

    data class MessageMenuShown(
        val threadId: ThreadId,
        val messageId: String,
        val isMyMessage: Boolean,
    ) : MessageMenuState() {
        override fun toString(): String =
            "Shown(threadId=$threadId, messageId=$messageId, isMyMessage=$isMyMessage)"
    }
}
