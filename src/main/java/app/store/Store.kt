/*
 * Base ViewModel store that subscribes itself to the given dispatcher when built and unsubscribes
 * when cleared. It keeps the dispatcher's scope as it was at construction.
 */
package app.store

import androidx.lifecycle.ViewModel

abstract class Store<V, E>(
    private val store: ActionDispatcher,
) : ViewModel(), ActionListener, HasScope {
    private val scope: Config = store.getScope()

    init {
        store.subscribe(this)
    }

    final override fun getScope(): Config = scope

    final override fun onCleared() {
        super.onCleared()
        store.unsubscribe(this)
    }
}
