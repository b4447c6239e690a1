package alignment

import uc0.CoroutineContext

/**
 * All implementations share one Key, so a context holds at most one.
 */
interface FloatContextElement : CoroutineContext.Element {
    object Key : CoroutineContext.Key<FloatContextElement>

    fun value(): Float

    override val key: CoroutineContext.Key<*> get() = Key
}
