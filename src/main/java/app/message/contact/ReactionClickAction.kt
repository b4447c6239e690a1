/*
 * Adapts a remove-button callback and one selected item into a plain () -> Unit, so it can be
 * passed wherever a no-argument click handler is expected.
 */
package app.message.contact

import app.chat.history.MessageThreadCreateMessageSectionViewProperty.SelectionState.TelvaVia as SelectionStateTelvaVia
import com.welrerio.feature.message.messagethread.ThreadEvent

/**
 * Invoking sends OnTelvaViaRemoveButtonClicked with the telvaViaId of item.
 */
class ReactionClickAction(
    private val onSelect: (ThreadEvent.InputEvent) -> Unit,
    private val item: SelectionStateTelvaVia
) : () -> Unit {

    override fun invoke() {
        // The item's ID is read at click time, not when the action is built.
        onSelect.invoke(ThreadEvent.InputEvent.OnTelvaViaRemoveButtonClicked(item.telvaViaId))
    }
}
