/*
 * Holds the progress of a follow or unfollow request for one screen instance and emits one-off
 * error events. Update actions go to handlePayload. An API error whose source is
 * UpdateCompanyFollowStatusActionCreator resets the state to IdleState, then posts NETWORK_ERROR
 * for network failures or API_ERROR for every other kind.
 */
package app.companydetail.follow

import app.companyinfo2.UpdateErrorType
import app.companyinfo2.UpdateState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import flux.action.Action
import flux.error.ErrorAction
import flux.base.BaseViewModel
import flux.base.Dispatcher
import flux.base.ScreenInstanceId

class FollowUpdateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    dependencies: UpdateState
) : BaseViewModel<UpdateState, UpdateErrorType>(dispatcher, screenInstanceId, dependencies) {

    override fun handleAction(action: Action) {
        when (action) {
            is UpdateCompanyFollowStatusAction -> handlePayload(action)
            is ErrorAction -> {
                val apiError = action.payload
                if (apiError.from !is UpdateCompanyFollowStatusActionCreator) return

                // The reset runs before any event is posted, so the request no longer stays in the
                // UnavailableState that the creator dispatched before calling the repository.
                setState(UpdateState.IdleState)
                when (apiError) {
                    is ApiErrorPayload.NetworkError -> postEvent(UpdateErrorType.NETWORK_ERROR)
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.ForbiddenError,
                    is ApiErrorPayload.NotFoundError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.HttpUnavailableError -> postEvent(UpdateErrorType.API_ERROR)
                    is ApiErrorPayload.UnauthorizedError,
                    is ApiErrorPayload.PaymentRequiredError,
                    is ApiErrorPayload.UnknownError -> {
                        // Unauthorized, payment required and unknown errors are also recorded to
                        // Crashlytics, yet they still post the same API_ERROR as the other
                        // failures.
                        UnexpectedApiErrorException(apiError).toTracking()
                        postEvent(UpdateErrorType.API_ERROR)
                    }
                }
            }
        }
    }
}

/** Reports the exception to Crashlytics, ignoring any failure while doing so. */
private fun Throwable.toTracking() {
    // Failures while recording are swallowed so that the error event is still posted.
    try {
        Firebase.crashlytics.recordException(this)
        toString()
    } catch (e: Throwable) {
    }
}
