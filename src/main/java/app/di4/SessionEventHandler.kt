package app.di4

import event.Action
import event.ApiClient
import app.screen3.PinCodeForceSettingAction
import app.screen3.PinCodeInputEventAction
import screeninstance.ScreenInstanceAction as WrappedAction
import app.state2.ScreenState

class SessionEventHandler(
    val session: PasscodeLockMonitor
) : ApiClient.EventListener {

    /**
     * Only one level of WrappedAction is unwrapped. Any other action, including one wrapped twice,
     * is ignored.
     */
    override fun onEvent(action: Action) {
        when (action) {
            is PinCodeForceSettingAction -> onEvent(action)
            is PinCodeInputEventAction -> session.passcodeVerified = true
            is WrappedAction -> {
                val inner = action.original
                when (inner) {
                    is PinCodeForceSettingAction -> onEvent(inner)
                    // The lock and setting screens send their PIN input events (checking, failed,
                    // unlocked) under this name; each counts like the three states below.
                    is PinCodeInputEventAction -> session.passcodeVerified = true
                }
            }
        }
    }

    fun onEvent(event: PinCodeForceSettingAction) {
        // Failure, Loading and Success all set passcodeVerified to true. Any other state leaves
        // the flag as it was.
        when (event.payload) {
            is ScreenState.Failure, is ScreenState.Loading, is ScreenState.Success -> {
                session.passcodeVerified = true
            }
        }
    }
}
