/*
 * Keeps the contact share menu state for one screen instance by reducing each menu state action's
 * payload into it.
 */
package app.message.common

import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class ContactShareMenuStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): FluxStore<ContactShareMenuState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        // There is no other branch, so any other action leaves the menu state unchanged.
        when (action) {
            is MenuStateAction -> reduceValue(action)
        }
    }
}
