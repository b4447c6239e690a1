package screeninstance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An action creator that turns a query into actions: [execute] hands it to [perform] in [scope]
 * on an IO thread, and [perform] dispatches through [dispatcher].
 */
abstract class QueryChangedActionCreator<T> {
    abstract val dispatcher: Dispatcher
    abstract val scope: CoroutineScope

    abstract suspend fun perform(query: T)

    fun execute(query: T) {
        scope.launch(Dispatchers.IO) {
            perform(query)
        }
    }
}
