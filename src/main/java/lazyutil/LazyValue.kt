package lazyutil

/** A lazy value computed on first read, without synchronization (the screens read it on the main thread). */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = util.lazyValue(initializer)
