/*
 * Dispatchable states for the message screen, grouped as new messages, loading and input errors.
 */
package app.message2

import event.Action
import com.welrerio.domain.entity.UserId
import com.welrerio.domain.entity.UserMessage

/**
 * Every subtype is also an Action, so it can go through the dispatcher.
 */
sealed class MessageState : Action {
    sealed class NewMessageState : MessageState() {

        /**
         * A new thread also carries the current user's id.
         */
        data class NewMessageThread(
            val userMessage: UserMessage,
            val myUserId: UserId
        ) : NewMessageState()

        data class NewReplyMessage(
            val userMessage: UserMessage
        ) : NewMessageState()
    }

    data object Loading : MessageState()

    /**
     * Input errors for too many mentions or too many characters.
     */
    sealed class InputError : MessageState() {
        data object OverMentionedCount : InputError()
        data object OverCharacterCount : InputError()
    }
}
