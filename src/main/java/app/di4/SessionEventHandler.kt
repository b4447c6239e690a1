package app.di4

import actioncreator.WrappedAction
import flux.Action
import flux.ApiClient
import passcode.PinCodeForceSettingAction
import app.state2.ScreenState

class SessionEventHandler(
    val session: PasscodeLockMonitor
) : ApiClient.MessageListener {

    /**
     * Only one level of WrappedAction is unwrapped. Any other action, including one wrapped twice,
     * is ignored.
     */
    override fun onMessage(action: Action) {
        when (action) {
            is PinCodeForceSettingAction -> onEvent(action)
            is WrappedAction -> {
                val inner = action.inner
                when (inner) {
                    is PinCodeForceSettingAction -> onEvent(inner)
                }
            }
        }
    }

    fun onEvent(event: PinCodeForceSettingAction) {
        // Failure, Loading and Success all set passcodeVerified to true. Any other state leaves
        // the flag as it was.
        when (event.state) {
            is ScreenState.Failure, is ScreenState.Loading, is ScreenState.Success -> {
                session.passcodeVerified = true
            }
        }
    }
}
