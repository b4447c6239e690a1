package signin.flux

import app.signin.SignInEvent
import app.signin.SignInInput
import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import event.ErrorAction
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * The managed-device (Intune) sign-in's progress as state, and its failures as events: a network
 * failure (SignInEventStart) or any other (SignInEventStop), which the screen shows as toasts.
 */
class IntuneLoginStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<SignInInput, SignInEvent>(dispatcher, screenInstanceId, SignInInput.SignInInputEmail) {

    override fun handleAction(action: Action) {
        when (action) {
            is IntuneLoginAction -> reduceState(action)
            is ErrorAction -> {
                val error = action.payload
                if (error.from !is IntuneLoginActionCreator) return
                // The progress is dismissed before the failure is told.
                setState(SignInInput.SignInInputClear)
                emitEvent(if (error is ApiErrorPayload.NetworkError) SignInEvent.SignInEventStart else SignInEvent.SignInEventStop)
            }
        }
    }
}
