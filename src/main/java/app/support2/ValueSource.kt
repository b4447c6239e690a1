package app.support2

/**
 * A source that answers one value when asked; what it answers is up to the implementation.
 */
interface ValueSource {
    val value: Any?
}
