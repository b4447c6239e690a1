package animation

/** A lazy value for main-thread use only: no lock is taken on first access. */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
