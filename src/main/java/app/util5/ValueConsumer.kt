package app.util5

/**
 * Receives a single value.
 */
fun interface ValueConsumer<T> { fun accept(t: T) }
