package app.screen3

import event.PayloadAction
import app.navigation2.LockState

/**
 * Carries a LockState; the payload is that same state object.
 */
class StateAction(val state: LockState) : PayloadAction<LockState> {
    override val payload: LockState
        get() = state
}
