/*
 * Keeps the FollowAction state of a person-key lookup for one screen instance. PersonKeyAction
 * goes to reduceValue. API errors from FetchPersonKeyByEmailActionCreator reset the state to Idle
 * or Empty, and four client error types are reported to Crashlytics first.
 */
package app.personkey

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import event.Action
import action.ErrorAction
import app.state4.FollowAction

@Suppress("EXHAUSTIVE_WHEN_COMMENTS")
class PersonKeyStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<FollowAction>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        // ErrorActions from any other creator, and unmatched action types, leave the state
        // unchanged.
        when (action) {
            is PersonKeyAction -> {
                reduceValue(action)
            }
            is ErrorAction -> when (val error = action.payload) {
                is ApiErrorPayload.BadRequestError,
                is ApiErrorPayload.InternalServerError,
                is ApiErrorPayload.HttpUnavailableError,
                is ApiErrorPayload.UnknownError -> if (error.from is FetchPersonKeyByEmailActionCreator) {
                    // These errors reset the state to Idle without a Crashlytics report.
                    setState(FollowAction.Idle)
                }
                is ApiErrorPayload.NetworkError -> if (error.from is FetchPersonKeyByEmailActionCreator) {
                    // Only a network failure yields Empty.
                    setState(FollowAction.Empty)
                }
                is ApiErrorPayload.UnauthorizedError,
                is ApiErrorPayload.ForbiddenError,
                is ApiErrorPayload.PaymentRequiredError,
                is ApiErrorPayload.NotFoundError -> if (error.from is FetchPersonKeyByEmailActionCreator) {
                    // Reporting comes before setState, and any error thrown by Crashlytics is
                    // caught, so Idle is still set.
                    UnexpectedApiErrorException(error).also {
                        // Failures while reporting are ignored
                        try {
                            Firebase.crashlytics.recordException(it)
                            it.toString()
                        } catch (e: Throwable) {
                        }
                    }
                    setState(FollowAction.Idle)
                }
            }
        }
    }
}
