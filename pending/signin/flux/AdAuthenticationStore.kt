package signin.flux

import app.signin.SignInAction
import app.signin.SignInEffect
import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import event.ErrorAction
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * The AD/SSO sign-in's progress as state (the screen shows progress, then goes on through the
 * launcher once done), and its failures as events: a network failure (SignInActionDismiss) or any
 * other (SignInActionSubmit), which the screen shows as toasts.
 */
class AdAuthenticationStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<SignInEffect, SignInAction>(dispatcher, screenInstanceId, SignInEffect.SignInEffectClose) {

    override fun handleAction(action: Action) {
        when (action) {
            is AdAuthenticationAction -> reduceState(action)
            is ErrorAction -> {
                val error = action.payload
                if (error.from !is AdAuthenticationActionCreator) return
                setState(SignInEffect.SignInEffectShowError)
                emitEvent(if (error is ApiErrorPayload.NetworkError) SignInAction.SignInActionDismiss else SignInAction.SignInActionSubmit)
            }
        }
    }
}
