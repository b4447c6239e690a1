package app.screen3

import app.state2.PinCodeInputEvent
import event.Action
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import screeninstance.DefaultScreenInstanceId
import screeninstance.Dispatcher
import screeninstance.FluxStore

/**
 * Hands each dispatched PIN input event to whoever collects [inputEvents]; its state is the last
 * event. Events dispatched while nobody collects wait in the channel.
 */
class PinCodeInputEventStore(dispatcher: Dispatcher) :
    FluxStore<PinCodeInputEvent>(dispatcher, DefaultScreenInstanceId) {

    private val channel = Channel<PinCodeInputEvent>(Channel.UNLIMITED)

    val inputEvents: ReceiveChannel<PinCodeInputEvent> get() = channel

    override fun onAction(action: Action) {
        if (action is PinCodeInputEventAction) {
            setValue(action.event)
            channel.trySend(action.event)
        }
    }
}
