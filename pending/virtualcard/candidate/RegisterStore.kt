package virtualcard.candidate

import event.Action
import app.action.error.ErrorAction
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import virtualcard.state.RegisterState

class RegisterStore(dispatcher: Dispatcher,
                    screenInstanceId: ScreenInstanceId) : FluxStore<RegisterState>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        when (action) {
            is CardAction -> reduceValue(action)
            is ErrorAction -> {
                val error = action.error

                // Errors raised by other action creators are ignored here.
                if (error.from !is RegisterActionCreator) return

                // Error types not listed here set no failure state and go straight to Idle.
                when (error) {
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.NetworkError -> setState(RegisterState.NetworkFailure)

                    is ApiErrorPayload.ForbiddenError -> setState(RegisterState.Forbidden)

                    is ApiErrorPayload.NotFoundError,
                    is ApiErrorPayload.PaymentRequiredError,
                    is ApiErrorPayload.UnauthorizedError,
                    is ApiErrorPayload.UnknownError -> {
                        val exception = UnexpectedApiErrorException(error)
                        // Any failure while recording the crash is swallowed, so UnexpectedError
                        // is still set.
                        try {
                            Firebase.crashlytics.recordException(exception)
                            exception.toString()
                        } catch (e: Throwable) {
                        }
                        setState(RegisterState.UnexpectedError)
                    }
                }
                // Every handled error ends in Idle, so each failure state lasts for one update
                // only.
                setState(RegisterState.Idle)
            }
        }
    }
}
