package store

import event.Action
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import signin.flux.ResetPasswordResult
import signin.flux.ResetPasswordResultAction

/**
 * The reset request's outcome for one screen instance. It holds no state of its own; each
 * [ResetPasswordResultAction] is passed on once as an event.
 */
class PasswordResetResultStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<Unit, ResetPasswordResult>(dispatcher, screenInstanceId, Unit) {
    override fun handleAction(action: Action) {
        if (action is ResetPasswordResultAction) {
            emitEvent(action.payload)
        }
    }
}
