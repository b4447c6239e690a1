package app.contactmessage.state

import app.ui.dialog.WelrerioApiErrorType
import com.welrerio.domain.entity.ThreadId

/**
 * Objects compare equal by type. Data classes compare all their fields even though their toString
 * is overridden.
 */
sealed class MessageInputEffect {
    object UnsupportedInlineMentionMessage : MessageInputEffect() {
        override fun equals(other: Any?): Boolean = other is UnsupportedInlineMentionMessage
        override fun hashCode(): Int = 1604870208
        override fun toString(): String = "UnsupportedInlineMentionMessage"
    }
    data class DiscardInputForm(
        val threadId: ThreadId,
    ) : MessageInputEffect() {
        override fun toString(): String = "DiscardInputForm(threadId=$threadId)"
    }
    object OverMentionedCountError : MessageInputEffect() {
        override fun equals(other: Any?): Boolean = other is OverMentionedCountError
        override fun hashCode(): Int = -1174642845
        override fun toString(): String = "OverMentionedCountError"
    }
    /**
     * toString labels the field "type" rather than errorType.
     */
    data class WelrerioApiError(val errorType: WelrerioApiErrorType) : MessageInputEffect() {
        override fun toString(): String = "WelrerioApiError(type=$errorType)"
    }
    /**
     * This has the same fields as DeleteContactMessage. Only the type tells them apart, so the two
     * are never equal.
     */
    data class DeleteMessageThread(
        val threadId: ThreadId,
        val messageId: String,
    ) : MessageInputEffect() {
        override fun toString(): String = "DeleteMessageThread(threadId=$threadId, messageId=$messageId)"
    }

    object CancelEditMessage : MessageInputEffect() {
        override fun equals(other: Any?): Boolean = other is CancelEditMessage
        override fun hashCode(): Int = 736939320
        override fun toString(): String = "CancelEditMessage"
    }
    /**
     * The edit target is identified by thread and message id together.
     */
    data class SwitchToAnotherMessageEdit(
        val nextThreadId: ThreadId,
        val nextMessageId: String,
    ) : MessageInputEffect() {
        override fun toString(): String =
            "SwitchToAnotherMessageEdit(nextThreadId=$nextThreadId, nextMessageId=$nextMessageId)"
    }
    data class DeleteContactMessage(
        val threadId: ThreadId,
        val messageId: String,
    ) : MessageInputEffect() {
        override fun toString(): String =
            "DeleteContactMessage(threadId=$threadId, messageId=$messageId)"
    }
}
