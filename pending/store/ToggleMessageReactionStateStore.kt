package store

import contactdetail.message.flux.ToggleMessageReactionAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/** Whether a reaction toggle of the contact detail screen is being sent. */
data class ToggleMessageReactionState(val isLoading: Boolean)

/**
 * The contact detail screen's reaction toggle: loading from its start until it succeeds or fails.
 */
class ToggleMessageReactionStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<ToggleMessageReactionState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when (action) {
            is ToggleMessageReactionAction.Start -> setValue(ToggleMessageReactionState(true))
            is ToggleMessageReactionAction.Success,
            is ToggleMessageReactionAction.Failed,
            -> setValue(ToggleMessageReactionState(false))
            else -> Unit
        }
    }
}
