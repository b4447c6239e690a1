/*
 * Turns virtual card API calls into result values so that callers never handle the API call's
 * exceptions. Each suspend method makes one VirtualCardApi call inside runCatching and wraps the
 * response in a success variant. On a throw, it converts the exception with
 * apiErrorHandler.toErrorResult and maps each ErrorResult case to a variant of that method's own
 * result type. Cases with no dedicated variant are passed to reportHandlingResult first, then
 * returned as Failed or TakeInEmpty. The methods keep no shared mutable state, so they can be
 * called in any order.
 */
package virtualcard.data

import api.VirtualCardApi
import api.HandlingResultReporter.reportHandlingResult
import app.error.ApiErrorHandler
import app.error.ApiErrorHandler.ErrorResult
import app.navigation2.PageNumber
import app.state.ActionRecordResult
import app.state.CandidateCardResult
import app.state.CandidateSearchResult
import app.state.TakeInState
import app.state.VirtualCardResult
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import virtualcard.CandidateMapper
import virtualcard.DetailState

/**
 * Only apiErrorHandler and virtualCardApi are kept as properties; every method follows the same
 * call, catch and map pattern.
 */
class VirtualCardRemoteDataSource(
    private val apiErrorHandler: ApiErrorHandler,
    private val virtualCardApi: VirtualCardApi,
    myVirtualCardCandidateMapper: CandidateMapper,
    ecardInfoDetailStateRepository: DetailState,
) {

    /**
     * A missing card comes back as NotFound rather than Failed, so callers can tell "no card"
     * apart from an error.
     */
    suspend fun getMyVirtualCard(): VirtualCardResult = runCatching {
        VirtualCardResult.Success(virtualCardApi.getVirtualCard())
    }.getOrElse { throwable ->
        when (val errorResult = apiErrorHandler.toErrorResult(throwable)) {
            is ErrorResult.NotFound -> VirtualCardResult.NotFound
            is ErrorResult.BadRequest -> {
                // Failed carries no details, so the error is reported here or its cause is lost.
                reportHandlingResult(errorResult)
                VirtualCardResult.Failed
            }
            is ErrorResult.NetworkError -> VirtualCardResult.NetworkError
            is ErrorResult.Retry -> VirtualCardResult.Retry
            is ErrorResult.Unavailable -> VirtualCardResult.Unavailable
            is ErrorResult.ServerError -> VirtualCardResult.ServerError
            is ErrorResult.Forbidden -> VirtualCardResult.Forbidden
            is ErrorResult.Unauthorized,
            ErrorResult.Cancelled,
            is ErrorResult.PaymentRequired,
            is ErrorResult.Ignored,
            is ErrorResult.Unknown
            -> {
                // Because this when is an expression with no else branch, a new ErrorResult case
                // will not compile until it is given a mapping here.
                reportHandlingResult(errorResult)
                VirtualCardResult.Failed
            }
        }
    }

    /**
     * Uses the same error mapping as getMyVirtualCard, but for the activity endpoint, so a change
     * to one mapping usually belongs in all three getters.
     */
    suspend fun getMyVirtualCardActionRecord(): ActionRecordResult = runCatching {
        ActionRecordResult.Success(virtualCardApi.getVirtualCardActivity())
    }.getOrElse { throwable ->
        when (val errorResult = apiErrorHandler.toErrorResult(throwable)) {
            is ErrorResult.NotFound -> ActionRecordResult.NotFound
            is ErrorResult.BadRequest -> {
                reportHandlingResult(errorResult)
                ActionRecordResult.Failed
            }
            is ErrorResult.NetworkError -> ActionRecordResult.NetworkError
            is ErrorResult.Retry -> ActionRecordResult.Retry
            is ErrorResult.Unavailable -> ActionRecordResult.Unavailable
            is ErrorResult.ServerError -> ActionRecordResult.ServerError
            is ErrorResult.Forbidden -> ActionRecordResult.Forbidden
            is ErrorResult.Unauthorized,
            ErrorResult.Cancelled,
            is ErrorResult.PaymentRequired,
            is ErrorResult.Ignored,
            is ErrorResult.Unknown
            -> {
                reportHandlingResult(errorResult)
                ActionRecordResult.Failed
            }
        }
    }

    /**
     * Uses the same mapping again, for the candidate card endpoint, with NotFound kept as its own
     * variant.
     */
    suspend fun getMyVirtualCardCandidate(): CandidateCardResult = runCatching {
        CandidateCardResult.Success(virtualCardApi.getCandidateVirtualCard())
    }.getOrElse { throwable ->
        when (val errorResult = apiErrorHandler.toErrorResult(throwable)) {
            is ErrorResult.NotFound -> CandidateCardResult.NotFound
            is ErrorResult.BadRequest -> {
                reportHandlingResult(errorResult)
                CandidateCardResult.Failed
            }
            is ErrorResult.NetworkError -> CandidateCardResult.NetworkError
            is ErrorResult.Retry -> CandidateCardResult.Retry
            is ErrorResult.Unavailable -> CandidateCardResult.Unavailable
            is ErrorResult.ServerError -> CandidateCardResult.ServerError
            is ErrorResult.Forbidden -> CandidateCardResult.Forbidden
            is ErrorResult.Unauthorized,
            ErrorResult.Cancelled,
            is ErrorResult.PaymentRequired,
            is ErrorResult.Ignored,
            is ErrorResult.Unknown
            -> {
                reportHandlingResult(errorResult)
                CandidateCardResult.Failed
            }
        }
    }

    /**
     * Differs from the other getters: NotFound is reported as a failure, and BadRequest is split
     * by error code. Only the raw number inside pageNumber is sent.
     */
    suspend fun getMyVirtualCardCandidateSearch(pageNumber: PageNumber): CandidateSearchResult = runCatching {
        CandidateSearchResult.Success(virtualCardApi.searchCandidateVirtualCards(pageNumber.number))
    }.getOrElse { throwable ->
        when (val errorResult = apiErrorHandler.toErrorResult(throwable)) {
            is ErrorResult.BadRequest -> {
                // only the first reported error code is inspected
                val error = errorResult.error.error?.firstOrNull()?.code
                // For codes [INVALID_NUMBER, X] this returns InvalidNumber without reporting. For
                // [X, INVALID_NUMBER], or a null or empty list (code becomes null), it reports and
                // returns Failed.
                if (error == ErrorCode.INVALID_NUMBER) {
                    CandidateSearchResult.InvalidNumber
                } else {
                    reportHandlingResult(errorResult)
                    CandidateSearchResult.Failed
                }
            }
            is ErrorResult.NotFound -> {
                // A missing search page is treated as an error to report, not as an empty result.
                reportHandlingResult(errorResult)
                CandidateSearchResult.Failed
            }
            is ErrorResult.NetworkError -> CandidateSearchResult.NetworkError
            is ErrorResult.Retry -> CandidateSearchResult.Retry
            is ErrorResult.Unavailable -> CandidateSearchResult.Unavailable
            is ErrorResult.ServerError -> CandidateSearchResult.ServerError
            is ErrorResult.Forbidden -> CandidateSearchResult.Forbidden
            is ErrorResult.Unauthorized,
            ErrorResult.Cancelled,
            is ErrorResult.PaymentRequired,
            is ErrorResult.Ignored,
            is ErrorResult.Unknown
            -> {
                reportHandlingResult(errorResult)
                CandidateSearchResult.Failed
            }
        }
    }

    /**
     * The three wrapped values are unwrapped with getValue and sent as positional arguments, so
     * their order in the call must not change.
     */
    suspend fun postEcardsTakeIn(
        token: VirtualCardToken,
        id: VirtualCardExchangeId,
        registerToken: RegisterEcardInWelrerioToken
    ): TakeInState = runCatching {
        // Argument order is token, exchange id, then register token.
        TakeInState.TakeInSuccess(virtualCardApi.takeInVirtualCard(token.getValue(), id.getValue(), registerToken.getValue()))
    }.getOrElse { throwable ->
        when (val errorResult = apiErrorHandler.toErrorResult(throwable)) {
            is ErrorResult.BadRequest -> TakeInState.TakeInBadRequest
            is ErrorResult.PaymentRequired -> {
                // The codes are checked in order, so a response that carries both limit codes
                // yields TakeInOffline. A PaymentRequired response with neither code is reported
                // and becomes TakeInEmpty.
                when {
                    errorResult.error.hasError(ErrorCode.STORAGE_LIMIT_REACHED) -> TakeInState.TakeInOffline
                    errorResult.error.hasError(ErrorCode.DATALIZE_LIMIT_REACHED) -> TakeInState.TakeInLoading
                    else -> {
                        reportHandlingResult(errorResult)
                        TakeInState.TakeInEmpty
                    }
                }
            }
            is ErrorResult.Forbidden -> {
                // INVALID_ECARD_TOKEN is checked first, so if both token codes are present the
                // result is TakeInInvalid rather than TakeInDuplicate.
                when {
                    errorResult.error.hasError(ErrorCode.INVALID_ECARD_TOKEN) -> TakeInState.TakeInInvalid
                    errorResult.error.hasError(ErrorCode.INVALID_REGISTER_ECARD_IN_WELRERIO_TOKEN) -> TakeInState.TakeInDuplicate
                    else -> {
                        reportHandlingResult(errorResult)
                        TakeInState.TakeInEmpty
                    }
                }
            }
            is ErrorResult.NetworkError -> TakeInState.TakeInCanceled
            is ErrorResult.ServerError -> TakeInState.TakeInDenied
            is ErrorResult.Unavailable -> TakeInState.TakeInTimeout
            is ErrorResult.Retry -> TakeInState.TakeInPending
            is ErrorResult.Unauthorized,
            is ErrorResult.NotFound,
            ErrorResult.Cancelled,
            is ErrorResult.Ignored,
            is ErrorResult.Unknown
            -> {
                // Unlike the getters, NotFound lands here for take-in, so it is reported and
                // becomes TakeInEmpty along with the other unmapped cases.
                reportHandlingResult(errorResult)
                TakeInState.TakeInEmpty
            }
        }
    }

}
