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
                    // The lock screen sends Loading once a PIN or biometric is right, the setting
                    // screen Failure once a new PIN is confirmed; a wrong PIN sends nothing.
                    is PinCodeInputEventAction -> session.passcodeVerified = true
                }
            }
        }
    }

    fun onEvent(event: PinCodeForceSettingAction) {
        // Only Success sets passcodeVerified to true. Failure and Loading leave
        // the flag as it was.
        when (event.payload) {
            is ScreenState.Success -> {
                session.passcodeVerified = true
            }
            is ScreenState.Failure, is ScreenState.Loading -> {}
        }
    }
}
