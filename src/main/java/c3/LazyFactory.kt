package c3

/**
 * Kotlin's synchronized [lazy], under the names the callers build their lazy values with.
 */
object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    fun <T> d(initializer: () -> T): Lazy<T> = lazy(initializer)
}
