package screeninstance

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screen.ScreenInstanceStore

/**
 * An action creator without arguments for a coach mark or balloon: [execute] runs [createActions]
 * in [coroutineScope] on an IO thread and returns at once.
 */
abstract class DismissCoachMarkActionCreator : ScreenInstanceStore {

    abstract suspend fun createActions()

    fun execute() {
        coroutineScope.launch(Dispatchers.IO) {
            createActions()
        }
    }
}
