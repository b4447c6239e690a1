package app.store

/**
 * S is covariant; the only member gives the current state.
 */
interface Stateful<out S> {
    val state: S
}
