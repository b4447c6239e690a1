package util

/**
 * Lazy values for a single thread (the main thread): no lock is taken on first access.
 */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}
