/*
 * Holds the sign-in status for one screen instance and reduces dispatched actions into it. A
 * OneTimePasswordLoginAction updates the state and is emitted again. An ErrorAction raised by
 * OneTimePasswordLoginActionCreator is mapped, by API error kind and error code, to a SignInStatus
 * that is both set as state and emitted as a one-off event. Errors from any other source are
 * ignored. Some of these error kinds are also recorded to Crashlytics before they become Error.
 */
package signin.flux

import app.signin.SignInStatus
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload as ApiError
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import erroraction.ErrorAction
import event.Action
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * SignInStatus serves as both the state type and the event type of BaseViewModel.
 */
class SignInStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    initialState: SignInStatus
) : BaseViewModel<SignInStatus, SignInStatus>(dispatcher, screenInstanceId, initialState) {

    /** The two-factor screen's status, and the same statuses as one-off events. */
    val loginState get() = state
    val errorState get() = eventFlow

    /**
     * Actions of any other type match no branch and change nothing.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is OneTimePasswordLoginAction -> {
                reduceState(action)
                emitAction(action)
            }
            is ErrorAction -> {
                val error = action.error
                // error.from is the object that raised the error, so failures from other action
                // creators leave this store untouched.
                if (error.from !is OneTimePasswordLoginActionCreator) return
                when (error) {
                    is ApiError.NetworkError -> {
                        setState(SignInStatus.SignInStatusLocked)
                        emitEvent(SignInStatus.SignInStatusLocked)
                    }
                    is ApiError.UnauthorizedError -> {
                        // Reads the code of the first error in the body. A missing list, an empty
                        // list or a null code falls to else and is recorded.
                        when (error.error.error?.firstOrNull()?.code) {
                            // An invalid (expired or used) token ends the screen and a wrong
                            // password asks for it again. Neither is reported as a crash.
                            ErrorCode.INVALID_OTP_TOKEN -> {
                                setState(SignInStatus.SignInStatusLoading)
                                emitEvent(SignInStatus.SignInStatusLoading)
                            }
                            ErrorCode.INVALID_ONE_TIME_PASSWORD -> {
                                setState(SignInStatus.SignInStatusIdle)
                                emitEvent(SignInStatus.SignInStatusIdle)
                            }
                            else -> {
                                val exception = UnexpectedApiErrorException(error)
                                // Crashlytics failures are swallowed so the state update below
                                // still runs.
                                try {
                                    Firebase.crashlytics.recordException(exception)
                                } catch (e: Throwable) {
                                    // failures of crash reporting are ignored
                                }

                                setState(SignInStatus.SignInStatusError)
                                emitEvent(SignInStatus.SignInStatusError)
                            }
                        }
                    }
                    is ApiError.UnknownError,
                    is ApiError.HttpUnavailableError,
                    is ApiError.PaymentRequiredError -> {
                        // Unknown, maintenance and payment errors become Error without being
                        // recorded.
                        setState(SignInStatus.SignInStatusError)
                        emitEvent(SignInStatus.SignInStatusError)
                    }
                    is ApiError.InternalServerError,
                    is ApiError.NotFoundError,
                    is ApiError.BadRequestError,
                    is ApiError.ForbiddenError -> {
                        // Server, not-found, bad-request and forbidden errors are recorded before
                        // becoming Error, unlike the group above.
                        val exception = UnexpectedApiErrorException(error)
                        try {
                            Firebase.crashlytics.recordException(exception)
                        } catch (e: Throwable) {
                            // failures of crash reporting are ignored
                        }

                        setState(SignInStatus.SignInStatusError)
                        emitEvent(SignInStatus.SignInStatusError)
                    }
                }
            }
        }
    }
}
