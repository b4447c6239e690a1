package util

/** [lazyUnsafe] under the name part of the screens import. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazyUnsafe(initializer)
