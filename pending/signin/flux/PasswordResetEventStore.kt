package signin.flux

import app.signin.SignInMessage
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload.BadRequestError
import com.welrerio.flux.core.network.ApiErrorPayload.ForbiddenError
import com.welrerio.flux.core.network.ApiErrorPayload.HttpUnavailableError
import com.welrerio.flux.core.network.ApiErrorPayload.InternalServerError
import com.welrerio.flux.core.network.ApiErrorPayload.NetworkError
import com.welrerio.flux.core.network.ApiErrorPayload.NotFoundError
import com.welrerio.flux.core.network.ApiErrorPayload.PaymentRequiredError
import com.welrerio.flux.core.network.ApiErrorPayload.UnauthorizedError
import com.welrerio.flux.core.network.ApiErrorPayload.UnknownError
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import event.Action
import event.ErrorAction
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Turns SetPasswordAction and errors from PasswordResetErrorStore into state plus a one-off event.
 */
class PasswordResetEventStore(dispatcher: Dispatcher, instanceId: ScreenInstanceId, actionHints: SignInMessage) :
    BaseViewModel<SignInMessage, SignInMessage>(dispatcher, instanceId, actionHints){
    override fun handleAction(action: Action) {
        when(action){
            is SetPasswordAction -> {
                // State is reduced before the action is re-emitted, so listeners reacting to the
                // emit see the new state.
                reduceState(action)
                emitAction(action)
            }
            is ErrorAction -> {
                val error = action.payload

                // The dispatcher is shared, so errors raised by other action creators are ignored
                // here.
                if (error.from !is PasswordResetErrorStore) {
                    return
                }
                when(error){
                    is NetworkError -> {
                        setState(SignInMessage.SignInMessageServerError)
                        emitEvent(SignInMessage.SignInMessageServerError)
                    }
                    is BadRequestError -> {
                        // Only the first error's code is read. A missing list or missing code ends
                        // up in the else branch.
                        val errorCode = error.error.error?.firstOrNull()?.code
                        when (errorCode) {
                            ErrorCode.INVALID_PASSWORD,
                            ErrorCode.UNSAFETY_PASSWORD -> {
                                setState(SignInMessage.SignInMessageInvalidPassword)
                                emitEvent(SignInMessage.SignInMessageInvalidPassword)
                            }
                            ErrorCode.USED_PASSWORD -> {
                                setState(SignInMessage.SignInMessageCancelled)
                                emitEvent(SignInMessage.SignInMessageCancelled)
                            }
                            else -> {
                                // Unrecognised bad-request codes are reported to Crashlytics, then
                                // shown like any other failure.
                                val exception = UnexpectedApiErrorException(error)
                                try {
                                    // A reporting failure is swallowed so the state and event
                                    // below still happen.
                                    Firebase.crashlytics.recordException(exception)
                                } catch (e: Throwable) {
                                    // Failures while reporting are ignored
                                }
                                setState(SignInMessage.SignInMessageWelcome)
                                emitEvent(SignInMessage.SignInMessageWelcome)
                            }
                        }
                    }
                    is InternalServerError,
                    is UnauthorizedError,
                    is HttpUnavailableError,
                    -> {
                        // These errors set the fallback message without being reported to
                        // Crashlytics.
                        setState(SignInMessage.SignInMessageWelcome)
                        emitEvent(SignInMessage.SignInMessageWelcome)
                    }
                    is ForbiddenError,
                    is NotFoundError,
                    is PaymentRequiredError,
                    is UnknownError,
                    -> {
                        // Unlike the group above, these errors are reported before the fallback
                        // message is set.
                        val exception = UnexpectedApiErrorException(error)
                        try {
                            Firebase.crashlytics.recordException(exception)
                        } catch (e: Throwable) {
                            // Failures while reporting are ignored
                        }
                        setState(SignInMessage.SignInMessageWelcome)
                        emitEvent(SignInMessage.SignInMessageWelcome)
                    }
                }
            }
        }
    }
}
