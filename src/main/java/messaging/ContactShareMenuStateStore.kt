package messaging

import app.message.common.ContactShareMenuState
import app.message.common.MenuStateAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/**
 * Whether the share screen's send menu is enabled, as the last MenuStateAction set it.
 */
class ContactShareMenuStateStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<ContactShareMenuState>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        if (action is MenuStateAction) reduceValue(action)
    }
}
