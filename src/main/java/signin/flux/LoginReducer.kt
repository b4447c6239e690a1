/*
 * Turns sign-in actions into screen state and one-shot events. A sign-in input action updates
 * state through reduceState and emits the event paired with its payload. An error action changes
 * state only when IntuneLoginActionCreator raised it, mapping network errors to one state and
 * server-side or unexpected errors to another. Any other action is ignored.
 */
package signin.flux

import event.ErrorAction
import app.signin.SignInEvent
import app.signin.SignInEvent.SignInEventBack
import app.signin.SignInEvent.SignInEventInput
import app.signin.SignInEvent.SignInEventStart
import app.signin.SignInEvent.SignInEventStop
import app.signin.SignInEvent.SignInEventSubmit
import app.signin.SignInInput
import app.signin.SignInInput.SignInInputClear
import app.signin.SignInInput.SignInInputEmail
import app.signin.SignInInput.SignInInputFocus
import app.signin.SignInInput.SignInInputPassword
import app.signin.SignInInput.SignInInputToggle
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload.BadRequestError
import com.welrerio.flux.core.network.ApiErrorPayload.HttpUnavailableError
import com.welrerio.flux.core.network.ApiErrorPayload.InternalServerError
import com.welrerio.flux.core.network.ApiErrorPayload.NetworkError
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import event.Action
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Maps each input action onto state and one matching event, and handles only the errors raised
 * from IntuneLoginActionCreator.
 */
class LoginReducer(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId, initialState: SignInInput) : BaseViewModel<SignInInput, SignInEvent>(dispatcher, screenInstanceId, initialState) {

    override fun handleAction(action: Action) {
        when(action){
            is IntuneLoginAction -> {
                reduceState(action)
                // Each of the five input payloads maps to its own event; for example,
                // SignInInputPassword emits SignInEventSubmit.
                emitEvent(
                    when(action.payload){
                        SignInInputEmail -> SignInEventInput
                        SignInInputPassword -> SignInEventSubmit
                        SignInInputFocus -> SignInEventBack
                        SignInInputToggle -> SignInEventStart
                        SignInInputClear -> SignInEventStop
                    },)
            }
            is ErrorAction -> {
                val payload = action.payload
                // Errors from any other action creator fall through without changing state or
                // emitting an event.
                if (payload.from is IntuneLoginActionCreator) {

                    when (payload) {
                        is NetworkError -> {
                            setState(SignInInputToggle)
                            emitEvent(SignInEventStart,)
                        }

                        is BadRequestError,
                        is HttpUnavailableError,
                        is InternalServerError -> {
                            // Bad request, unavailable and internal server errors all end in the
                            // same state and event as an unexpected error.
                            setState(SignInInputClear)
                            emitEvent(SignInEventStop,)
                        }

                        else -> {
                            // Any other error payload is wrapped and reported to Crashlytics
                            // before the screen moves to the same state as a server error.
                            val exception = UnexpectedApiErrorException(payload)
                            try {
                                Firebase.crashlytics.recordException(exception)
                                exception.toString()
                            } catch (e: Throwable) {
                                // Failures while reporting to Crashlytics are ignored.
                            }
                            setState(SignInInputClear)
                            emitEvent(SignInEventStop,)
                        }
                    }
                }
            }
        }
    }
}
