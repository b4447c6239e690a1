package screeninstance

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A coach mark or balloon action without arguments: [execute] runs [perform] in [scope] on an IO
 * thread and returns at once, as [DismissCoachMarkActionCreator] does with its actions.
 */
abstract class DismissCoachMarkAction {
    abstract val dispatcher: Dispatcher

    abstract val scope: LifecycleCoroutineScope

    abstract suspend fun perform()

    fun execute() {
        scope.launch(Dispatchers.IO) {
            perform()
        }
    }
}
