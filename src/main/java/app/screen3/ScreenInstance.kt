/*
 * Keeps a LockState for one screen instance, passing each StateAction to updateState and ignoring
 * every other action.
 */
package app.screen3

import event.Action
import screeninstance.ScreenInstanceEventStore
import screeninstance.ScreenInstanceId
import screeninstance.Dispatcher
import app.navigation2.LockState

class ScreenInstance(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : ScreenInstanceEventStore<LockState>(
    dispatcher,
    screenInstanceId,
) {
    override fun handleAction(action: Action) {
        if (action is StateAction) {
            updateState(action)
        }
    }
}
