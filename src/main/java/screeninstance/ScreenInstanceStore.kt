/*
 * Supplies a dispatcher and the coroutine scope that action creators launch perform in.
 */
package screeninstance

import kotlinx.coroutines.CoroutineScope

interface ScreenInstanceStore {
    fun dispatcher(): Dispatcher

    fun scope(): CoroutineScope
}
