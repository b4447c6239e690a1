package coroutineaction

import kotlinx.coroutines.launch
import screen.ScreenInstanceStore

/**
 * An action creator with one argument: [dispatch] runs [createActions] in [coroutineScope] and
 * returns at once.
 */
abstract class CoroutineActionCreator<T> : ScreenInstanceStore {

    abstract suspend fun createActions(arg: T)

    fun dispatch(arg: T) {
        coroutineScope.launch {
            createActions(arg)
        }
    }
}
