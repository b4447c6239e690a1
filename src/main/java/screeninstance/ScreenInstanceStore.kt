package screeninstance

import kotlinx.coroutines.CoroutineScope

/**
 * Action creators launch into coroutineScope, so its lifetime bounds every perform call.
 */
interface ScreenInstanceStore {
    val dispatcher: Dispatcher

    val coroutineScope: CoroutineScope
}
