/*
 * Coroutine context element that carries a Float, found through its single Key object.
 */
package alignment

import kotlin.coroutines.CoroutineContext

interface FloatContextElement : CoroutineContext.Element {
    object Key : CoroutineContext.Key<FloatContextElement>

    fun value(): Float

    override val key: CoroutineContext.Key<*> get() = Key
}
