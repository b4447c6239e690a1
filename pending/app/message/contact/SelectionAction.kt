/*
 * Turns a selected message into a no-argument callback that reports MessageSelected with the
 * message id and its detail id.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.MessageThreadUiAction
import app.chat.history.MessageState

class SelectionAction(val onSelected: (MessageThreadUiAction) -> Unit, val state: MessageState.MyMessage) : () -> Unit {
    override operator fun invoke() = onSelected(MessageThreadUiAction.MessageSelected(state.id, state.detail.id))
}
