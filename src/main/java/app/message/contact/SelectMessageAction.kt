/*
 * Wraps a long-click callback for another user's message, sending an OnMessageItemLongClicked
 * event carrying its messageId.
 */
package app.message.contact

import app.chat.history.MessageState
import com.welrerio.feature.message.messagethread.ThreadEvent

class SelectMessageAction(
    val onAction: (ThreadEvent) -> Unit,
    val itemState: MessageState.OtherUserMessage
) : () -> Unit {
    override fun invoke() = onAction(ThreadEvent.OnMessageItemLongClicked(itemState.messageId))
}
