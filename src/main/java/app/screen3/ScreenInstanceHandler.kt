package app.screen3

import androidx.lifecycle.viewModelScope
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId
import app.state2.ScreenState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ScreenInstanceHandler(dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<ScreenState>(dispatcher, screenInstanceId) {

    /**
     * Buffered, so send suspends only once the buffer is full; readers consume it through
     * inputEvents.
     */
    private val inputChannel = Channel<ScreenState>(Channel.BUFFERED)
    val inputEvents = inputChannel

    /**
     * Waits until the passcode screen standing in front of this one ends; true unless it ended in
     * failure (the waiting screen then gives up).
     */
    suspend fun requestScreenUnlock(): Boolean = inputEvents.receive() != ScreenState.Failure

    override fun handleAction(action: Action) {
        when (action) {
            is PinCodeForceSettingAction -> {
                // send may suspend, so it runs in a coroutine instead of inside handleAction
                // itself.
                viewModelScope.launch {
                    inputChannel.send(action.payload)
                }
            }
            else -> {
                // Do nothing.
            }
        }
    }
}
