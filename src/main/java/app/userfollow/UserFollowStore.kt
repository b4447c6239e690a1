/*
 * Holds the follow button state for one screen instance. FollowStateAction payloads become the
 * state directly. An ErrorAction changes the state only if UserFollowActionCreator raised it; it
 * maps to Unreachable, ConnectionFailure, Rejected or Failure. Unexpected API errors are recorded
 * to Crashlytics before the state becomes Failure, and a failure to record does not stop the state
 * change.
 */
package app.userfollow

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.flux.action.Action
import app.flux.error.ErrorAction

class UserFollowStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<UserFollowAction>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        when (action) {
            is FollowStateAction -> {
                setState(action.payload)
            }

            is ErrorAction -> {
                val errorPayload = action.payload
                // Errors from any other source are ignored, whichever payload type they carry.
                if (errorPayload.from !is UserFollowActionCreator) return
                when (errorPayload) {
                    is ApiErrorPayload.NetworkError -> {
                        setState(UserFollowAction.Unreachable)
                    }

                    is ApiErrorPayload.ForbiddenError -> {
                        // A forbidden response shows the same ConnectionFailure as a profile
                        // without follow status.
                        setState(UserFollowAction.ConnectionFailure)
                    }

                    is ApiErrorPayload.BadRequestError -> {
                        val errors = errorPayload.error.error
                        val firstError = errors?.firstOrNull()
                        val code = firstError?.code
                        // Only a first error coded REQUIRED counts as Rejected. A missing or empty
                        // error list gives a null code, which, like any other code, is reported
                        // and becomes Failure.
                        if (code == ErrorCode.REQUIRED) {
                            setState(UserFollowAction.Rejected)
                        } else {
                            val unexpectedApiErrorException = UnexpectedApiErrorException(errorPayload)
                            // Failures while reporting are ignored
                            try {
                                Firebase.crashlytics.recordException(unexpectedApiErrorException)
                                unexpectedApiErrorException.toString()
                            } catch (e: Throwable) {
                            }
                            setState(UserFollowAction.Failure)
                        }
                    }

                    is ApiErrorPayload.NotFoundError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.HttpUnavailableError -> {
                        // Not found, server error and unavailable responses all show as Rejected,
                        // without being reported.
                        setState(UserFollowAction.Rejected)
                    }

                    is ApiErrorPayload.UnknownError, is ApiErrorPayload.PaymentRequiredError, is ApiErrorPayload.UnauthorizedError -> {
                        // Unknown, payment-required and unauthorized errors are reported and end
                        // as Failure, like unexpected bad requests.
                        val unexpectedApiErrorException = UnexpectedApiErrorException(errorPayload)
                        // Failures while reporting are ignored
                        try {
                            Firebase.crashlytics.recordException(unexpectedApiErrorException)
                            unexpectedApiErrorException.toString()
                        } catch (e: Throwable) {
                        }
                        setState(UserFollowAction.Failure)
                    }
                }
            }
        }
    }
}
