/*
 * Follows and unfollows a company through the API and turns every outcome into a state value the
 * caller can switch on. Each call sends the id in its string form and checks the response with
 * ApiResponseHandler.checkResponse; anything thrown by either step is mapped through
 * ApiErrorHandler.toErrorResult. Follow outcomes become CompanyResult values and unfollow outcomes
 * become StatusState values. Error cases with no value of their own are passed to
 * HandlingResultReporter before a catch-all value is returned.
 */
package app.melvilix.network

import api.ApiResponseHandler
import api.MelviLixApi
import api.HandlingResultReporter
import app.error.ApiErrorHandler
import app.error.ApiErrorHandler.ErrorResult
import app.state.CompanyResult
import app.state.StatusState
import com.welrerio.domain.entity.CompanyId

// The last two dependencies are accepted but not used by this class.
class CompanyDataSource(
    private val apiErrorHandler: ApiErrorHandler,
    private val api: MelviLixApi,
    extraDependency: ExtraDependency,
    additionalDependency: AdditionalDependency
) {
    /**
     * Gives CompanySuccess only when the request and the check both finish without throwing; the
     * catch takes Throwable, so failures come back as results instead of propagating to the
     * caller.
     */
    suspend fun followCompany(companyId: CompanyId): CompanyResult {
        try {
            val response = api.followCompany(companyId.toString())
            ApiResponseHandler.checkResponse(response)
            return CompanyResult.CompanySuccess
        } catch (throwable: Throwable) {
            // Used as an expression with no else branch, this when must cover every ErrorResult
            // case, so a case added there stops compiling here until it is mapped.
            return when (val errorResult = apiErrorHandler.toErrorResult(throwable)) {
                is ErrorResult.BadRequest -> CompanyResult.OtherError
                is ErrorResult.NotFound -> CompanyResult.NotFound
                is ErrorResult.ServerError -> CompanyResult.ServerError
                is ErrorResult.Unavailable -> CompanyResult.Maintenance
                is ErrorResult.Retry -> CompanyResult.Unauthorized
                is ErrorResult.NetworkError -> CompanyResult.NetworkError

                // Session and billing errors are not told apart for the caller: each is reported,
                // then returned as OtherError.
                ErrorResult.Cancelled, is ErrorResult.Unauthorized, is ErrorResult.Forbidden, is ErrorResult.PaymentRequired -> {
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    CompanyResult.OtherError
                }

                is ErrorResult.Unknown, is ErrorResult.Ignored -> {
                    // Reported as well, and gives the same OtherError as the branch above.
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    CompanyResult.OtherError
                }
            }
        }
    }

    /**
     * Same flow as followCompany with StatusState results: StatusReady on success, one status per
     * mapped error, and StatusCanceled for every reported case.
     */
    suspend fun unfollowCompany(companyId: CompanyId): StatusState {
        try {
            val response = api.unfollowCompany(companyId.toString())
            ApiResponseHandler.checkResponse(response)
            return StatusState.StatusReady
        } catch (throwable: Throwable) {
            return when (val errorResult = apiErrorHandler.toErrorResult(throwable)) {
                is ErrorResult.BadRequest -> StatusState.StatusIdle
                is ErrorResult.NotFound -> StatusState.StatusOffline
                is ErrorResult.ServerError -> StatusState.StatusTimeout
                is ErrorResult.Unavailable -> StatusState.StatusEmpty
                is ErrorResult.Retry -> StatusState.StatusLoading
                is ErrorResult.NetworkError -> StatusState.StatusDenied

                ErrorResult.Cancelled, is ErrorResult.Unauthorized, is ErrorResult.Forbidden, is ErrorResult.PaymentRequired -> {
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    StatusState.StatusCanceled
                }
                is ErrorResult.Unknown, is ErrorResult.Ignored -> {
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    StatusState.StatusCanceled
                }
            }
        }
    }
}
