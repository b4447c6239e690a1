package flux

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screen.ScreenInstanceStore

/**
 * An action creator that takes one argument: [execute] runs [createActions] with it in
 * [coroutineScope] on an IO thread and returns at once.
 */
abstract class QueryChangedActionCreator<T> : ScreenInstanceStore {

    abstract suspend fun createActions(query: T)

    fun execute(query: T) {
        coroutineScope.launch(Dispatchers.IO) {
            createActions(query)
        }
    }

    fun executeWith(query: T) = execute(query)
}
