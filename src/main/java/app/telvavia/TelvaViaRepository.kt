/*
 * Wraps each card-related BizCardsApi call in one suspend function that either returns the call's
 * value inside a success type or turns the failure into a result value the caller can branch on.
 * On failure, each method except loadBizCards passes the caught exception to
 * ApiErrorHandler.toErrorResult and maps the resulting ErrorResult category, and for some
 * categories the server's error codes, to its own result type. Categories that no branch expects
 * are passed to reportHandlingResult before the fallback result is returned. The class keeps no
 * mutable state, so the methods can be called in any order and at the same time.
 */
package app.telvavia

import api.ApiResponseHandler
import api.BizCardsApi
import api.reportHandlingResult
import app.error.ApiErrorHandler
import app.state.TelvaViaResult
import app.state.SolbeRexResult2
import app.state.DeleteErrorResult
import app.state.DeleteFailedResult
import app.state.DeleteForbiddenResult
import app.state.DeleteInvalidIdResult
import app.state.DeleteNotFoundResult
import app.state.DeleteSuccess
import app.state.DeleteUnknownResult
import app.state.PersonIdResult
import app.state.RegisterImageWithOcrResult
import app.state.RegisterImageWithoutOcrResult
import app.state.ResignBizCardsResult
import app.state.ViewedBizCardsState
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.entity.ViewedTelvaVia
import search.CompanyQuery
import com.welrerio.domain.entity.RegisterImageWithOcrRequestBody
import com.welrerio.domain.entity.RegisterImageWithoutOcrRequestBody
import com.welrerio.domain.entity.ResignationBizCardsRequestBody

/**
 * Only apiErrorHandler and bizCardsApi are stored as properties. Each method makes exactly one API
 * call and must run inside a coroutine.
 */
class TelvaViaRepository(
    private val apiErrorHandler: ApiErrorHandler,
    private val bizCardsApi: BizCardsApi,
    registerImageWithoutOcrResultMapper: RegisterImageWithoutOcrResultMapper,
    registerImageWithOcrResultMapper: RegisterImageWithOcrResultMapper,
    personIdResultMapper: PersonIdResultMapper,
    deleteTelvaViaResultMapper: DeleteTelvaViaResultMapper,
    telvaViaResultMapper: TelvaViaResultMapper,
    searchBizCardsResultMapper: SearchBizCardsResultMapper,
    viewedBizCardsResultMapper: ViewedBizCardsResultMapper,
    resignBizCardsResultMapper: ResignBizCardsResultMapper,
) {

    /**
     * The cards the user viewed last, in [query]'s scope (all of the company's data, or the user's
     * own, whose user scope the server takes from the signed-in user). A failure is thrown to the
     * caller.
     */
    suspend fun loadBizCards(query: CompanyQuery): List<ViewedTelvaVia> {
        // The when has no else branch, so it compiles only while All and MyData are the only
        // CompanyQuery cases; a new case needs its own scope here.
        val scope = when (query) {
            CompanyQuery.All -> Scope.getAllScope()
            CompanyQuery.MyData -> Scope(ScopeType.USER, "")
        }
        // Unlike every other method here, nothing is caught, so an API failure reaches the caller
        // as the original exception rather than as a mapped state.
        return bizCardsApi.getViewedBizCards(scope.scopeType, scope.scopeId)
    }

    /**
     * The name argument goes to getViewedBizCards in the position where loadBizCards passes the
     * scope id. Every failure is returned as a ViewedBizCardsState, so this method does not throw
     * for API errors.
     */
    suspend fun listBizCards(type: ScopeType, name: String): ViewedBizCardsState {
        // Catching Throwable means every exception or Error raised by the call goes through the
        // error mapping below instead of propagating.
        return try {
            ViewedBizCardsState.Success(bizCardsApi.getViewedBizCards(type, name))
        } catch (e: Throwable) {
            // The when is an expression with no else, so it must name every ErrorResult subtype;
            // adding a subtype to ApiErrorHandler stops this and every other mapping in the class
            // from compiling until a branch is added.
            when (val result = apiErrorHandler.toErrorResult(e)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // Only the first error's code is read. A null or empty error list gives null
                    // and lands in the else branch. For example, errors [INVALID_SCOPE_TYPE,
                    // REQUIRED] give Idle, because REQUIRED in second place is never looked at.
                    when (result.error.error?.firstOrNull()?.code) {
                        ErrorCode.REQUIRED -> {
                            ViewedBizCardsState.Cancelled
                        }
                        ErrorCode.INVALID_SCOPE_TYPE -> {
                            ViewedBizCardsState.Idle
                        }
                        else -> {
                            // A BadRequest with an unrecognised first code is reported before it
                            // is returned as Unknown. REQUIRED and INVALID_SCOPE_TYPE are not
                            // reported.
                            result.reportHandlingResult()
                            ViewedBizCardsState.Unknown
                        }
                    }
                }
                is ApiErrorHandler.ErrorResult.ServerError -> {
                    ViewedBizCardsState.Error
                }
                is ApiErrorHandler.ErrorResult.Unavailable -> {
                    ViewedBizCardsState.Empty
                }
                is ApiErrorHandler.ErrorResult.NotFound,
                is ApiErrorHandler.ErrorResult.Cancelled,
                is ApiErrorHandler.ErrorResult.Forbidden,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.Unknown -> {
                    // These seven categories share one branch: each is reported and then returned
                    // as Unknown.
                    result.reportHandlingResult()
                    ViewedBizCardsState.Unknown
                }
                is ApiErrorHandler.ErrorResult.Retry -> {
                    ViewedBizCardsState.Loading
                }
                is ApiErrorHandler.ErrorResult.NetworkError -> {
                    ViewedBizCardsState.Refreshing
                }
            }
        }
    }

    /**
     * A successful call returns only the item field of the response, wrapped in TelvaViaSuccess.
     */
    suspend fun fetchTelvaVia(id: String): TelvaViaResult {
        // Success discards the rest of the response; see the doc comment above.
        return try {
            TelvaViaResult.TelvaViaSuccess(bizCardsApi.getTelvaVia(id).item)
        } catch (e: Throwable) {
            // BadRequest is handled here without looking at its error codes and without reporting,
            // unlike the BadRequest branches in listBizCards and fetchPersonId.
            when (val result = apiErrorHandler.toErrorResult(e)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    TelvaViaResult.TelvaViaEmpty
                }
                is ApiErrorHandler.ErrorResult.NotFound -> {
                    TelvaViaResult.TelvaViaTimeoutFailure
                }
                is ApiErrorHandler.ErrorResult.NetworkError -> {
                    TelvaViaResult.TelvaViaAuthFailure
                }
                is ApiErrorHandler.ErrorResult.Retry -> {
                    TelvaViaResult.TelvaViaLoading
                }
                is ApiErrorHandler.ErrorResult.ServerError -> {
                    TelvaViaResult.TelvaViaServerFailure
                }
                is ApiErrorHandler.ErrorResult.Unavailable -> {
                    TelvaViaResult.TelvaViaNetworkFailure
                }
                // Cancelled is matched by value rather than with is. This requires it to be a
                // single object, while the other categories here are tested by type.
                ApiErrorHandler.ErrorResult.Cancelled,
                is ApiErrorHandler.ErrorResult.Forbidden,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.Unknown -> {
                    // Only this grouped branch reports; every other category above returns its
                    // result silently.
                    result.reportHandlingResult()
                    TelvaViaResult.TelvaViaCancelled
                }
            }
        }
    }

    /**
     * Same shape as fetchTelvaVia, except that a BadRequest carrying INVALID_ID gets its own result
     * before falling back to the reported default.
     */
    suspend fun fetchPersonId(id: String): PersonIdResult {
        return try {
            // The whole response of getTelvaViaPersonId is wrapped, not a single field as in
            // fetchTelvaVia.
            PersonIdResult.PersonIdSuccess(bizCardsApi.getTelvaViaPersonId(id))

        } catch (e: Throwable) {

            when (val result = apiErrorHandler.toErrorResult(e)) {

                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // Only the first error's code decides the result; a null or empty list falls
                    // to the reported else branch. For example, [REQUIRED, INVALID_ID] is reported
                    // and becomes PersonIdCancelled.
                    when (result.error.error?.firstOrNull()?.code) {
                        ErrorCode.INVALID_ID -> {
                            PersonIdResult.PersonIdServerFailure
                        }
                            else -> {
                            result.reportHandlingResult()
                            PersonIdResult.PersonIdCancelled
                        }
                    }
                }
                is ApiErrorHandler.ErrorResult.NotFound -> {
                    PersonIdResult.PersonIdTimeoutFailure
                }
                is ApiErrorHandler.ErrorResult.NetworkError -> {
                    PersonIdResult.PersonIdAuthFailure
                }
                is ApiErrorHandler.ErrorResult.Retry -> {
                    PersonIdResult.PersonIdEmpty
                }
                is ApiErrorHandler.ErrorResult.ServerError -> {
                    PersonIdResult.PersonIdNetworkFailure
                }
                is ApiErrorHandler.ErrorResult.Unavailable -> {
                    PersonIdResult.PersonIdLoading
                }
                // The final group returns the same PersonIdCancelled as an unrecognised
                // BadRequest, so callers cannot tell these cases apart from the result alone.
                ApiErrorHandler.ErrorResult.Cancelled,
                is   ApiErrorHandler.ErrorResult.Forbidden,
                is   ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.Unknown -> {
                    result.reportHandlingResult()
                    PersonIdResult.PersonIdCancelled
                }



            }
        }
    }

    /**
     * Paging, sorting, scope, keyword, tag and statuses are passed through unchanged; no value is
     * checked or clamped before the call.
     */
    suspend fun searchBizCards(
        offset: Int,
        limit: Int,
        sort: TelvaViaSort,
        type: ScopeType,
        keyword: String,
        tag: String,
        statuses: Array<TelvaViaEntryStatus>
    ): SolbeRexResult2 {
        return try {
            // The API takes its arguments in a different order from this method's parameters
            // (sort, type, keyword, offset, limit, statuses, tag). Offset and limit are both Int,
            // so swapping them would still compile; keep this call in step with the API's
            // signature.
            SolbeRexResult2.SolbeRexSuccess(
                bizCardsApi.searchBizCards(
                    sort, type, keyword, offset, limit, statuses, tag
                )
            )
        } catch (e: Throwable) {
            when (val result = apiErrorHandler.toErrorResult(e)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // Two codes are recognised, and only on the first error in the list. For
                    // example, [NOT_FOUND] gives SolbeRexAuthFailure, and [REQUIRED, INVALID_ID]
                    // is reported and becomes SolbeRexCancelled.
                    when (result.error.error?.firstOrNull()?.code) {
                        ErrorCode.INVALID_ID -> {
                            SolbeRexResult2.SolbeRexTimeoutFailure
                        }
                        ErrorCode.NOT_FOUND -> SolbeRexResult2.SolbeRexAuthFailure
                        else -> {
                            result.reportHandlingResult()
                            SolbeRexResult2.SolbeRexCancelled
                        }
                    }
                }

                // Here Cancelled has its own unreported result, while NotFound joins the reported
                // group below. The grouping differs from the other fetch methods.
                ApiErrorHandler.ErrorResult.Cancelled -> {
                    SolbeRexResult2.SolbeRexEmpty
                }
                is ApiErrorHandler.ErrorResult.NetworkError -> {
                    SolbeRexResult2.SolbeRexNotFound
                }
                is ApiErrorHandler.ErrorResult.ServerError -> {
                    SolbeRexResult2.SolbeRexServerFailure
                }
                is ApiErrorHandler.ErrorResult.Unavailable -> {
                    SolbeRexResult2.SolbeRexNetworkFailure
                }
                is ApiErrorHandler.ErrorResult.Retry -> {
                    SolbeRexResult2.SolbeRexLoading
                }
                is ApiErrorHandler.ErrorResult.NotFound,
                is ApiErrorHandler.ErrorResult.Forbidden,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.Unknown -> {
                    // Every category in this group is reported and shares SolbeRexCancelled with
                    // an unrecognised BadRequest.
                    result.reportHandlingResult()
                    SolbeRexResult2.SolbeRexCancelled
                }
            }
        }
    }


/**
 * This method catches Exception rather than Throwable, so an Error thrown during the upload
 * propagates to the caller unmapped.
 */
suspend fun registerImageWithOcr(
        body: RegisterImageWithOcrRequestBody
    ): RegisterImageWithOcrResult {
        return try {
            RegisterImageWithOcrResult.Success(bizCardsApi.registerImageWithOcr(body))

        } catch (e: Exception) {

            when (val result = apiErrorHandler.toErrorResult(e)) {

                is ApiErrorHandler.ErrorResult.BadRequest -> {

                    // Codes are checked with hasError in a fixed order, and the first check that
                    // holds decides the result. If the server sends both REQUIRED and INVALID_ID
                    // and hasError finds both, the result is RequiredError. Reordering these
                    // checks changes the outcome for such responses.
                    when {
                        result.error.hasError(ErrorCode.REQUIRED) -> {
                            RegisterImageWithOcrResult.RequiredError
                        }
                        result.error.hasError(ErrorCode.INVALID_CONST) -> {
                            RegisterImageWithOcrResult.InvalidConst
                        }
                        result.error.hasError(ErrorCode.INVALID_IMAGE_FORMAT) -> {
                            RegisterImageWithOcrResult.InvalidImageFormat
                        }
                        result.error.hasError(ErrorCode.OVER_MAX_FILE_SIZE) -> {
                            RegisterImageWithOcrResult.OverMaxFileSize
                        }
                        result.error.hasError(ErrorCode.TOO_LONG_LENGTH) -> {
                            RegisterImageWithOcrResult.TooLongLength
                        }
                        result.error.hasError(ErrorCode.INVALID_ID) -> {
                            RegisterImageWithOcrResult.InvalidId
                        }
                        else -> {
                            // An unmatched BadRequest here becomes Unknown without being reported,
                            // unlike the unmatched BadRequest branches in the fetch and search
                            // methods.
                            RegisterImageWithOcrResult.Unknown
                        }
                    }
                }

                // Only these four categories are reported. The Unknown results from the
                // BadRequest, PaymentRequired, Forbidden and NotFound fallbacks are not reported.
                ApiErrorHandler.ErrorResult.Cancelled,
                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.Unknown -> {
                    result.reportHandlingResult()
                    RegisterImageWithOcrResult.Unknown
                }


                is ApiErrorHandler.ErrorResult.NetworkError -> {
                    RegisterImageWithOcrResult.NetworkError
                }
                is ApiErrorHandler.ErrorResult.Unavailable -> {
                    RegisterImageWithOcrResult.Unavailable
                }
                is ApiErrorHandler.ErrorResult.ServerError -> {
                    RegisterImageWithOcrResult.ServerError
                }
                is ApiErrorHandler.ErrorResult.PaymentRequired -> {

                    // Storage limit is checked before the datalize limit, so a response carrying
                    // both codes gives StorageLimitReached.
                    when {
                        result.error.hasError(ErrorCode.STORAGE_LIMIT_REACHED) -> {
                            RegisterImageWithOcrResult.StorageLimitReached
                        }
                        result.error.hasError(ErrorCode.DATALIZE_LIMIT_REACHED) -> {
                            RegisterImageWithOcrResult.DatalizeLimitReached
                        }
                        else -> {
                            RegisterImageWithOcrResult.Unknown
                        }
                    }
                }
                is ApiErrorHandler.ErrorResult.Forbidden -> {

                    // Forbidden becomes NoPermission only when HAS_NO_PERMISSION is present; any
                    // other Forbidden body becomes Unknown, unreported.
                    if (result.error.hasError(ErrorCode.HAS_NO_PERMISSION)) {
                        RegisterImageWithOcrResult.NoPermission
                    } else RegisterImageWithOcrResult.Unknown
                }
                is ApiErrorHandler.ErrorResult.NotFound -> {
                    // NotFound maps to NotFound only with NOT_EXISTS; without that code the result
                    // is Unknown.
                    if (result.error.hasError(ErrorCode.NOT_EXISTS)) {
                        RegisterImageWithOcrResult.NotFound
                    } else RegisterImageWithOcrResult.Unknown
                }
                is ApiErrorHandler.ErrorResult.Retry -> {
                    RegisterImageWithOcrResult.Retry
                }
            }
        }
    }

    /**
     * Mirrors registerImageWithOcr branch for branch but calls registerImageScan and returns the
     * without-OCR result type. A change to one mapping usually needs the same change in the other.
     */
    suspend fun registerImageWithoutOcr(
        body: RegisterImageWithoutOcrRequestBody
    ): RegisterImageWithoutOcrResult {
        return try {
            RegisterImageWithoutOcrResult.Success(bizCardsApi.registerImageScan(body))

        } catch (e: Exception) {

            when (val result = apiErrorHandler.toErrorResult(e)) {

                is ApiErrorHandler.ErrorResult.BadRequest -> {

                    // The same check order as the OCR variant applies: the first code that
                    // hasError finds decides, starting with REQUIRED.
                    when {
                        result.error.hasError(ErrorCode.REQUIRED) -> {
                            RegisterImageWithoutOcrResult.RequiredError
                        }
                        result.error.hasError(ErrorCode.INVALID_CONST) -> {
                            RegisterImageWithoutOcrResult.InvalidConst
                        }
                        result.error.hasError(ErrorCode.INVALID_IMAGE_FORMAT) -> {
                            RegisterImageWithoutOcrResult.InvalidImageFormat
                        }
                        result.error.hasError(ErrorCode.OVER_MAX_FILE_SIZE) -> {
                            RegisterImageWithoutOcrResult.OverMaxFileSize
                        }
                        result.error.hasError(ErrorCode.TOO_LONG_LENGTH) -> {
                            RegisterImageWithoutOcrResult.TooLongLength
                        }
                        result.error.hasError(ErrorCode.INVALID_ID) -> {
                            RegisterImageWithoutOcrResult.InvalidId
                        }
                        else -> {
                            RegisterImageWithoutOcrResult.Unknown
                        }
                    }
                }


                // Only these four categories are reported. Every other failure returns its result
                // silently, including the Unknown fallbacks.
                ApiErrorHandler.ErrorResult.Cancelled,
                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.Unknown -> {
                    result.reportHandlingResult()
                    RegisterImageWithoutOcrResult.Unknown
                }


                is ApiErrorHandler.ErrorResult.NetworkError -> {
                    RegisterImageWithoutOcrResult.NetworkError
                }
                is ApiErrorHandler.ErrorResult.Unavailable -> {
                    RegisterImageWithoutOcrResult.Unavailable
                }
                is ApiErrorHandler.ErrorResult.ServerError -> {
                    RegisterImageWithoutOcrResult.ServerError
                }
                is ApiErrorHandler.ErrorResult.PaymentRequired -> {

                    // STORAGE_LIMIT_REACHED wins over DATALIZE_LIMIT_REACHED when both are
                    // present.
                    when {
                        result.error.hasError(ErrorCode.STORAGE_LIMIT_REACHED) -> {
                            RegisterImageWithoutOcrResult.StorageLimitReached
                        }
                        result.error.hasError(ErrorCode.DATALIZE_LIMIT_REACHED) -> {
                            RegisterImageWithoutOcrResult.DatalizeLimitReached
                        }
                        else -> {
                            RegisterImageWithoutOcrResult.Unknown
                        }
                    }
                }
                is ApiErrorHandler.ErrorResult.Forbidden -> {

                    // Without HAS_NO_PERMISSION, a Forbidden response falls back to Unknown.
                    if (result.error.hasError(ErrorCode.HAS_NO_PERMISSION)) {
                        RegisterImageWithoutOcrResult.NoPermission
                    } else RegisterImageWithoutOcrResult.Unknown
                }
                is ApiErrorHandler.ErrorResult.NotFound -> {
                    // Without NOT_EXISTS, a NotFound response falls back to Unknown.
                    if (result.error.hasError(ErrorCode.NOT_EXISTS)) {
                        RegisterImageWithoutOcrResult.NotFound
                    } else RegisterImageWithoutOcrResult.Unknown
                }
                is ApiErrorHandler.ErrorResult.Retry -> {
                    RegisterImageWithoutOcrResult.Retry
                }
            }
        }
    }


    /**
     * The return type is Any. Callers must check the value against Unit and the Delete*
     * results themselves, because the compiler cannot list the possible outcomes.
     */
    suspend fun deleteTelvaVia(id: String): Any {
        // Success is signalled only by the Unit value; a failure is signalled by one of the
        // Delete* objects.
        return try {
            // The response passes through handleResponse before Unit is returned. Anything it
            // throws is classified by the catch below, the same way as a failure of the call
            // itself.
            ApiResponseHandler.handle(bizCardsApi.deleteTelvaVia(id))
            // The value of handle is discarded; reaching this line without an exception is what
            // marks the delete as successful.
            Unit

        } catch (e: Throwable) {

            // Each category maps to a Delete* object. Only the unrecognised-BadRequest branch and
            // the final group call reportHandlingResult.
            when (val result = apiErrorHandler.toErrorResult(e)) {

                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // Only the first error's code is inspected, so INVALID_ID in any later
                    // position is reported and becomes DeleteUnknownResult.
                    when (result.error.error?.firstOrNull()?.code) {

                        ErrorCode.INVALID_ID -> {
                            DeleteInvalidIdResult
                        }
                        else -> {
                            result.reportHandlingResult()
                            DeleteUnknownResult
                        }
                    }
                }

                is ApiErrorHandler.ErrorResult.NotFound -> {
                    DeleteNotFoundResult
                }

                is ApiErrorHandler.ErrorResult.NetworkError -> {
                    DeleteUnknownResult
                }

                is ApiErrorHandler.ErrorResult.Retry -> {
                    DeleteFailedResult
                }

                is ApiErrorHandler.ErrorResult.ServerError -> {
                    DeleteForbiddenResult
                }

                is ApiErrorHandler.ErrorResult.Unavailable -> {
                    DeleteErrorResult
                }

                // NetworkError above and this whole group share DeleteUnknownResult, but only this
                // group and the BadRequest fallback report.
                ApiErrorHandler.ErrorResult.Cancelled,
                is ApiErrorHandler.ErrorResult.Forbidden,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.Unknown -> {
                    result.reportHandlingResult()
                    DeleteUnknownResult
                }
            }
        }
    }

    /**
     * The request body is forwarded unchanged, and the API response is wrapped in Success.
     */
    suspend fun resignBizCards(
        body: ResignationBizCardsRequestBody
    ): ResignBizCardsResult {
        return try {
            ResignBizCardsResult.Success(bizCardsApi.resignBizCards(body))
        } catch (e: Throwable) {
            // As elsewhere, the when must list every ErrorResult subtype. Here NotFound is folded
            // into the reported default group.
            when (val result = apiErrorHandler.toErrorResult(e)) {

                is ApiErrorHandler.ErrorResult.BadRequest -> when (result.error.error?.firstOrNull()
                    ?.code) {

                    // Only the first error's code is compared. For example, [INVALID_ID, REQUIRED]
                    // gives TelvaViaInvalidIdError, and an empty list is reported and becomes
                    // TelvaViaUnexpectedError.
                    ErrorCode.REQUIRED -> {
                        ResignBizCardsResult.TelvaViaRequiredError
                    }
                    ErrorCode.INVALID_ID -> {
                        ResignBizCardsResult.TelvaViaInvalidIdError
                    }
                    else -> {
                        result.reportHandlingResult()
                        ResignBizCardsResult.TelvaViaUnexpectedError
                    }
                }


                is ApiErrorHandler.ErrorResult.NetworkError -> {
                    ResignBizCardsResult.TelvaViaNetworkError
                }
                is ApiErrorHandler.ErrorResult.Retry -> {
                    ResignBizCardsResult.Retry
                }
                is ApiErrorHandler.ErrorResult.ServerError -> {
                    ResignBizCardsResult.TelvaViaInternalServerError
                }
                is ApiErrorHandler.ErrorResult.Unavailable -> {
                    ResignBizCardsResult.TelvaViaHttpUnavailable
                }
                // All seven categories here are reported and return the same
                // TelvaViaUnexpectedError as an unrecognised BadRequest code.
                ApiErrorHandler.ErrorResult.Cancelled,
                is ApiErrorHandler.ErrorResult.NotFound,
                is ApiErrorHandler.ErrorResult.Forbidden,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.Unknown -> {
                    result.reportHandlingResult()
                    ResignBizCardsResult.TelvaViaUnexpectedError
                }
            }
        }
    }

}
