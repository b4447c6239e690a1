/*
 * Registers with the tracker on construction and republishes each ForceSignOutAction's cause as a
 * ForceSignOut value on state.
 */
package settings.store

import app.auth.SignOut
import app.events.Action
import app.events.ActionListener
import app.events.Tracker
import app.settings.action.ForceSignOutAction
import app.support.wrapFlow
import kotlinx.coroutines.flow.MutableSharedFlow

class StateStore(tracker: Tracker) : ActionListener {

    private val events =
        MutableSharedFlow<SignOut?>(extraBufferCapacity = 1)

    val state = events.wrapFlow()

    init {
        tracker.register(this)
    }

    override fun onAction(action: Action) {
        if (action is ForceSignOutAction) {
            // tryEmit never suspends; with no replay, collectors that start later miss it.
            events.tryEmit(SignOut.ForceSignOut(cause = action.cause))
        }
    }
}
