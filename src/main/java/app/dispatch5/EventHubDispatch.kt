/*
 * Forwards each native action to every listener of its owning hub, in list order.
 */
package app.dispatch5

import nativebridge.Action

class EventHubDispatch(val owner: EventHub) : event.ApiClient.EventListener {

    override fun onEvent(action: Action) {
        owner.listeners.forEach { listener ->
            listener.onEvent(owner, action)
        }
    }
}
