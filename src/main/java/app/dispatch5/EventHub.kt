/*
 * Collects listeners and fans out native dispatcher events to them through its EventHubDispatch.
 */
package app.dispatch5

import dispatcherholder.NativeDispatcherInstanceHolder
import nativebridge.Action
import nativebridge.ApiClient
import registry.ServiceHolder
import service.EventService

/**
 * Holds the listeners that [dispatcher] forwards native dispatcher events to.
 */
class EventHub(
    holder: ServiceHolder,
    nativeDispatcherInstanceHolder: NativeDispatcherInstanceHolder,
) {
    /**
     * Listeners are called in insertion order, each given this hub as first argument.
     */
    val listeners = ArrayList<Listener>()

    val service = holder.instance as EventService

    val nativeDispatcher: ApiClient = nativeDispatcherInstanceHolder.instance as ApiClient

    val dispatcher = EventHubDispatch(this)

    interface Listener {

        fun onEvent(eventHub: EventHub, action: Action)
    }
}
