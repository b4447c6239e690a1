package app.flux

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screen.ScreenInstanceStore

/**
 * An action creator that turns each new value of its query into actions: [update] hands the value
 * to [execute] in [coroutineScope].
 */
abstract class QueryChangedActionCreator<T> : ScreenInstanceStore {

    abstract suspend fun execute(query: T)

    /**
     * Returns at once; execute runs later on the Default dispatcher.
     */
    fun update(query: T) {
        coroutineScope.launch(Dispatchers.Default) {
            execute(query)
        }
    }
}
