package app.util5

import f3.v_2

/**
 * Pool whose acquire and release are guarded by [lock].
 */
class SynchronizedPool<T>(maxPoolSize: Int) : v_2<T>(maxPoolSize, 1) {
    val lock = Any()
    /**
     * Both overrides share one lock, so acquire and release never interleave.
     */
    override fun a(): T? = synchronized(lock) { super.a() }
    override fun e(instance: T): Boolean = synchronized(lock) { super.e(instance) }
}
