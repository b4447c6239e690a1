package app.util5

import androidx.core.util.Pools.SimplePool

/**
 * Pool whose acquire and release are guarded by [lock].
 */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    val lock = Any()
    /**
     * Both overrides share one lock, so acquire and release never interleave.
     */
    override fun acquire(): T? = synchronized(lock) { super.acquire() }
    override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }
}
