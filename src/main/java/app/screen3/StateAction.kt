package app.screen3

import event.PayloadAction
import app.navigation2.NavigationState

/**
 * Carries a NavigationState; the payload is that same state object.
 */
class StateAction(val state: NavigationState) : PayloadAction<NavigationState> {
    override val payload: NavigationState
        get() = state
}
