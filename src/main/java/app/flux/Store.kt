package app.flux

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.CFlow
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import screeninstance.DefaultScreenInstanceId
import screeninstance.ScreenInstanceAction

/**
 * A store with a view state of type V and one-off effects of type E. It listens on the bus of its
 * [ActionDispatcher] from construction until cleared, and receives in [dispatch] every action sent
 * to its screen instance.
 */
abstract class Store<V, E>(val dispatcher: ActionDispatcher) : ViewModel(), ApiClient.EventListener {

    abstract val viewState: CFlow<V>

    abstract val effects: CFlow<E>

    /** Where effects are emitted; cancelled when the store is cleared. */
    val scope: CoroutineScope get() = viewModelScope

    init {
        dispatcher.dispatcher.dispatcher.listeners.add(this)
    }

    abstract fun dispatch(action: Action)

    final override fun onEvent(action: Action) {
        val id = dispatcher.dispatcher.screenInstanceId
        if (action is ScreenInstanceAction && (action.screenInstanceId === id || action.screenInstanceId === DefaultScreenInstanceId)) {
            dispatch(action.original)
        }
    }

    override fun onCleared() {
        dispatcher.dispatcher.dispatcher.listeners.remove(this)
    }
}
