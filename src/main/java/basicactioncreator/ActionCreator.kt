package basicactioncreator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import screen.ScreenInstanceStore

/**
 * An action creator with one argument whose run can be called off: [execute] cancels the run in
 * progress before it starts a new one, and [cancel] stops it.
 */
abstract class ActionCreator<T> : ScreenInstanceStore {

    var job: Job? = null

    abstract suspend fun createActions(arg: T)

    fun execute(arg: T) {
        cancel()
        job = coroutineScope.launch(Dispatchers.IO) {
            createActions(arg)
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
