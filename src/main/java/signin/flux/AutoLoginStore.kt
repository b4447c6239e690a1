package signin.flux

import autologin.AutoLoginState
import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import event.ErrorAction
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Holds the step of an auto login and emits each step as an event. Errors raised by
 * AutoLoginActionCreator end it as a maintenance, network or unknown error.
 */
class AutoLoginStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : BaseViewModel<AutoLoginState, AutoLoginState>(dispatcher, screenInstanceId, AutoLoginState.Idle) {

    override fun handleAction(action: Action) {
        when (action) {
            is AutoLoginAction -> {
                reduceState(action)
                emitAction(action)
            }
            is ErrorAction -> {
                val error = action.payload
                if (error.from !is AutoLoginActionCreator) return
                val state = when (error) {
                    is ApiErrorPayload.NetworkError -> AutoLoginState.NetworkError
                    is ApiErrorPayload.HttpUnavailableError -> AutoLoginState.Maintenance
                    else -> AutoLoginState.UnknownError
                }
                setState(state)
                emitEvent(state)
            }
        }
    }
}
