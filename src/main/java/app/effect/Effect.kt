package app.effect

import event.Action

/**
 * A one-off outcome that a store hands to its screen rather than keeping as state.
 */
interface Effect : Action
