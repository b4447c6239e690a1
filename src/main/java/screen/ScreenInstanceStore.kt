package screen

import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

/**
 * The origin of an API action: the dispatcher its actions go through and the scope its work runs
 * in. Error payloads name it as their source.
 */
interface ScreenInstanceStore {
    val dispatcher: Dispatcher

    val coroutineScope: CoroutineScope
}
