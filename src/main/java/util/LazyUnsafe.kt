package util

/** A lazy value without synchronization, for values read on the main thread only. */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
