/*
 * Turns onEvent and another user's message state into a no-argument callback that sends a
 * like-click event with that message's id and the user's current like flag.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent
import app.chat.history.MessageState

class ContactSelectedAction(
    val onEvent: (ThreadEvent) -> Unit,
    val state: MessageState.OtherUserMessage,
) : () -> Unit {
    override operator fun invoke() {
        onEvent(
            ThreadEvent.OnLikeClicked(
                messageId = state.messageId,
                isLiked = state.likeButton.isLikedByMe,
            )
        )
    }
}
