/*
 * Turns onEvent and another user's message state into a no-argument callback that sends a
 * like-icon click event for that message's id.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent
import app.chat.history.MessageState

class TelvaViaSelectedAction(
    val onEvent: (ThreadEvent) -> Unit,
    val state: MessageState.OtherUserMessage,
) : () -> Unit {
    override operator fun invoke() {
        onEvent(ThreadEvent.OnLikeIconClicked(messageId = state.messageId))
    }
}
