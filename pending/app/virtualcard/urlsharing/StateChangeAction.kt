package app.virtualcard.urlsharing

import app.flux.core.PayloadAction
import app.virtualcard.sharing.NotificationState

/**
 * Wraps a NotificationState, dispatched before and after each notification update.
 */
class StateChangeAction(private val state: NotificationState) : PayloadAction {
    override val payload: NotificationState
        get() = state
}
