package messaging

import app.message.common.MessageState
import app.message.common.MessageStateAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/**
 * The state of the message being posted from a share screen, as the last MessageStateAction set it.
 */
class PostMessageStateStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<MessageState>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        if (action is MessageStateAction) reduceValue(action)
    }
}
