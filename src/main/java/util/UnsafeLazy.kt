package util

/** [lazyUnsafe] under the name part of the screens import. */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazyUnsafe(initializer)

/** [lazyUnsafe] under the name the QR code scanner imports. */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazyUnsafe(initializer)
