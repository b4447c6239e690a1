package app.companydetail.follow

import app.companyinfo2.CompanyInfoViewState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import flux.action.Action
import flux.error.ErrorAction
import flux.base.Dispatcher
import flux.base.FluxStore
import flux.base.ScreenInstanceId

/**
 * Holds the company info view state, set from a ListContent payload or mapped from API errors.
 */
class FollowButtonStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<CompanyInfoViewState>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        when (action) {
            is CompanyInfoAction -> handlePayload(action)
            is ErrorAction -> {
                val apiError = action.payload
                // Errors from other sources share the dispatcher; only those whose source is a
                // CompanyFetchActionCreator change this state.
                if (apiError.from !is CompanyFetchActionCreator) return

                // Not found and network errors get their own states. Bad request and unknown
                // errors fall back to UnknownState without a report, while the remaining cases are
                // reported to Crashlytics before the same fallback.
                when (apiError) {
                    is ApiErrorPayload.NotFoundError -> setState(CompanyInfoViewState.NotFoundState)
                    is ApiErrorPayload.BadRequestError -> setState(CompanyInfoViewState.UnknownState)
                    is ApiErrorPayload.NetworkError -> setState(CompanyInfoViewState.NetworkErrorState)
                    is ApiErrorPayload.UnauthorizedError -> UnexpectedApiErrorException(apiError).toTracking()
                        .also { setState(CompanyInfoViewState.UnknownState) }
                    is ApiErrorPayload.PaymentRequiredError -> UnexpectedApiErrorException(apiError).toTracking()
                        .also { setState(CompanyInfoViewState.UnknownState) }
                    is ApiErrorPayload.ForbiddenError -> UnexpectedApiErrorException(apiError).toTracking()
                        .also { setState(CompanyInfoViewState.UnknownState) }
                    is ApiErrorPayload.InternalServerError -> UnexpectedApiErrorException(apiError).toTracking()
                        .also { setState(CompanyInfoViewState.UnknownState) }
                    is ApiErrorPayload.HttpUnavailableError -> UnexpectedApiErrorException(apiError).toTracking()
                        .also { setState(CompanyInfoViewState.UnknownState) }
                    is ApiErrorPayload.UnknownError -> setState(CompanyInfoViewState.UnknownState)
                }
            }
        }
    }
}

/** Reports the exception to Crashlytics, ignoring any failure while doing so. */
private fun Throwable.toTracking() {
    try {
        Firebase.crashlytics.recordException(this)
        toString()
    } catch (e: Throwable) {
    }
}
