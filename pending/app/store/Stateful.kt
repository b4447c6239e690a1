package app.store

import app.state.StateSource

/**
 * S is covariant; the only member exposes an untyped StateSource rather than S.
 */
interface Stateful<out S> {
    val state: StateSource
}
