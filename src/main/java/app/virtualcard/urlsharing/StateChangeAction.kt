/*
 * Carries any NotificationState, including NotificationNone, as the payload of notification
 * updates.
 */
package app.virtualcard.urlsharing

import app.flux.core.PayloadAction
import app.virtualcard.sharing.NotificationState

class StateChangeAction(val state: NotificationState) : PayloadAction<NotificationState> {
    override val payload: NotificationState
        get() = state
}
