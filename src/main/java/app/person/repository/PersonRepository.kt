/*
 * Turns each PersonApi call into a value of that call's own result type, so callers branch on a
 * returned state instead of catching exceptions. Each method runs its call inside runCatching and
 * wraps the response or returns a fixed success value. Any failure other than coroutine
 * cancellation goes through ApiErrorHandler.toErrorResult and then a when over the ErrorResult
 * kinds. Bad requests, and in two methods forbidden responses, look at the code of the first entry
 * in the error body to pick a more specific state. Unmatched codes and the grouped kinds at the
 * end of each when are passed to HandlingResultReporter.reportHandlingResult before a fallback
 * state is returned. The class holds only its two injected collaborators and keeps no state
 * between calls, so its methods can be called in any order.
 */
package app.person.repository

import api.ApiResponseHandler
import api.HandlingResultReporter
import api.PersonApi
import app.error.ApiErrorHandler
import app.state.CommonResult
import app.state.ContactsState
import app.state.EmptyStatusState
import app.state.MemosState
import app.state.OwnTelvaViaState
import app.state.PermissionState
import app.state.PersonListResult
import app.state.PersonResult
import app.state.RelatedUsersResult
import com.welrerio.domain.constant.ContactSort
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.domain.constant.ScopeType
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps each PersonApi call so that a failure of the call comes back as a value of that call's own
 * state type instead of an exception.
 */
class PersonRepository(
    private val personApi: PersonApi,
    private val apiErrorHandler: ApiErrorHandler,
) {
    // 人物取得
    suspend fun getPerson(personId: String): PersonResult =
        runCatching {
            // runCatching catches every Throwable thrown by the call, including a coroutine
            // CancellationException. Such an exception is rethrown below instead of going
            // through toErrorResult like other failures.
            val person = personApi.getPerson(personId)
            // The returned person is wrapped as it is; this method does no further checks on the
            // response.
            PersonResult.Success(person)
        }.getOrElse { getError ->
            if (getError is CancellationException) throw getError
            // The when is used as an expression with no else branch, so every ErrorResult kind
            // must appear in it; a new kind added to ErrorResult has to be mapped here before this
            // compiles. Note that Retry maps to PersonResult.Unauthorized, while
            // ErrorResult.Unauthorized is in the group of reported fallbacks.
            when (val errorResult = apiErrorHandler.toErrorResult(getError)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // Only the first entry of the error list is read. A null list, an empty list
                    // or a null code all give null here and take the else branch. Example: a body
                    // whose first error has INVALID_ID gives BadRequest. A body whose first error
                    // has another code, even with INVALID_ID second, is reported and gives
                    // OtherError.
                    if (errorResult.error.error?.firstOrNull()?.code == ErrorCode.INVALID_ID) {
                        PersonResult.BadRequest
                    } else {
                        // OtherError carries no detail of which code arrived, so the full
                        // ErrorResult is reported before it is dropped.
                        HandlingResultReporter.reportHandlingResult(errorResult)
                        PersonResult.OtherError
                    }
                }

                is ApiErrorHandler.ErrorResult.Forbidden -> PersonResult.Forbidden
                is ApiErrorHandler.ErrorResult.NotFound -> PersonResult.NotFound
                is ApiErrorHandler.ErrorResult.NetworkError -> PersonResult.NetworkError
                is ApiErrorHandler.ErrorResult.Retry -> PersonResult.Unauthorized
                is ApiErrorHandler.ErrorResult.Unavailable -> PersonResult.Maintenance
                is ApiErrorHandler.ErrorResult.ServerError -> PersonResult.ServerError

                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Unknown,
                ApiErrorHandler.ErrorResult.Cancelled,
                -> {
                    // Ignored, Unauthorized, PaymentRequired, Unknown and Cancelled are all
                    // reported and collapsed into OtherError. Cancelled is the handler's own
                    // ErrorResult object. It is not the CancellationException, which was already
                    // rethrown before toErrorResult was called.
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    PersonResult.OtherError
                }
            }
        }

    // 人物リスト取得
    suspend fun getPersonList(personId: String): PersonListResult =
        runCatching {
            // The list comes from personApi.getCareers for the given personId and is wrapped
            // without change.
            val personList = personApi.getCareers(personId)
            PersonListResult.Success(personList)
        }.getOrElse { getError ->
            if (getError is CancellationException) throw getError
            // The table matches getPerson kind for kind but returns PersonListResult values. The
            // two methods are separate copies, so a change to one mapping does not reach the
            // other.
            when (val errorResult = apiErrorHandler.toErrorResult(getError)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // Example: a BadRequest whose body has error == null gives null here, does not
                    // match INVALID_ID, and is reported as OtherError.
                    if (errorResult.error.error?.firstOrNull()?.code == ErrorCode.INVALID_ID) {
                        PersonListResult.BadRequest
                    } else {
                        HandlingResultReporter.reportHandlingResult(errorResult)
                        PersonListResult.OtherError
                    }
                }

                is ApiErrorHandler.ErrorResult.Forbidden -> PersonListResult.Forbidden
                is ApiErrorHandler.ErrorResult.NotFound -> PersonListResult.NotFound
                is ApiErrorHandler.ErrorResult.NetworkError -> PersonListResult.NetworkError
                is ApiErrorHandler.ErrorResult.Retry -> PersonListResult.Unauthorized
                is ApiErrorHandler.ErrorResult.Unavailable -> PersonListResult.Maintenance
                is ApiErrorHandler.ErrorResult.ServerError -> PersonListResult.ServerError

                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Unknown,
                ApiErrorHandler.ErrorResult.Cancelled,
                -> {
                    // Reported for the same reason as in getPerson, because OtherError hides which
                    // kind arrived.
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    PersonListResult.OtherError
                }
            }
        }

    // 人物検索
    suspend fun searchPersons(
        q: String,
        includeMemo: ContactSort,
        sort: ScopeType,
        scope: String,
        limit: Int,
        offset: Int,
        extends: Array<ContactType>,
    ): ContactsState = runCatching {
        // The arguments are forwarded in declaration order. Limit and offset are passed through
        // without any range check in this method.
        val response = personApi.getContacts(
            q,
            includeMemo,
            sort,
            scope,
            limit,
            offset,
            extends,
        )
        // The items are passed on as returned, so a search with no hits is still Success
        // with an empty list. ContactsEmpty is produced only on the error paths below.
        val contactList = response.items
        ContactsState.Success(contactList)
    }.getOrElse { getError ->
        if (getError is CancellationException) throw getError
        // This mapping cannot be read from the state names. For example, Forbidden gives
        // ContactsIdle, NetworkError gives ContactsCanceled and Retry gives ContactsLoading, so
        // callers have to read each ContactsState by this table.
        when (val errorResult = apiErrorHandler.toErrorResult(getError)) {
            is ApiErrorHandler.ErrorResult.BadRequest -> {
                // Two codes on the first error are told apart. A null code from a missing or empty
                // error list matches neither and falls to else.
                when (errorResult.error.error?.firstOrNull()?.code) {
                    ErrorCode.INVALID_ID -> ContactsState.ContactsTimeout
                    ErrorCode.INVALID_PARAMETER -> ContactsState.ContactsOffline

                    else -> {
                        // ContactsEmpty is shared by unmatched bad requests and the grouped kinds
                        // below, so that value alone does not show which failure happened.
                        HandlingResultReporter.reportHandlingResult(errorResult)
                        ContactsState.ContactsEmpty
                    }
                }
            }

            is ApiErrorHandler.ErrorResult.Forbidden -> ContactsState.ContactsIdle
            is ApiErrorHandler.ErrorResult.NotFound -> ContactsState.ContactsRetry
            is ApiErrorHandler.ErrorResult.NetworkError -> ContactsState.ContactsCanceled
            is ApiErrorHandler.ErrorResult.ServerError -> ContactsState.ContactsDenied
            is ApiErrorHandler.ErrorResult.Unavailable -> ContactsState.ContactsNotFound
            is ApiErrorHandler.ErrorResult.Retry -> ContactsState.ContactsLoading

            is ApiErrorHandler.ErrorResult.Ignored,
            is ApiErrorHandler.ErrorResult.Unauthorized,
            is ApiErrorHandler.ErrorResult.PaymentRequired,
            is ApiErrorHandler.ErrorResult.Unknown,
            ApiErrorHandler.ErrorResult.Cancelled,
            -> {
                // These five kinds are reported first and then become ContactsEmpty, the same
                // fallback as an unmatched bad-request code.
                HandlingResultReporter.reportHandlingResult(errorResult)
                ContactsState.ContactsEmpty
            }
        }
    }

    // 人物の名刺のメモリスト取得
    suspend fun getGroupList(memoId: String): MemosState =
        runCatching {
            // The memo list comes from personApi.getMemos with the memoId argument and is wrapped
            // as returned.
            val cardMemoList = personApi.getMemos(memoId)
            MemosState.Success(cardMemoList)
        }.getOrElse { getError ->
            if (getError is CancellationException) throw getError
            // As in the other methods, each ErrorResult kind is mapped to a fixed MemosState by
            // this table, not by name. For example, NetworkError gives MemosOffline and
            // Unavailable gives MemosEmpty.
            when (val errorResult = apiErrorHandler.toErrorResult(getError)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // Only INVALID_ID on the first error gives its own state. Any other code, or
                    // none, is reported and becomes MemosRetry.
                    if (errorResult.error.error?.firstOrNull()?.code == ErrorCode.INVALID_ID) {
                        MemosState.MemosDenied
                    } else {
                        HandlingResultReporter.reportHandlingResult(errorResult)
                        // MemosRetry is the fallback for both unmatched bad requests and the
                        // grouped kinds at the end. ErrorResult.Retry itself maps to MemosLoading.
                        MemosState.MemosRetry
                    }
                }

                is ApiErrorHandler.ErrorResult.Forbidden -> MemosState.MemosIdle
                is ApiErrorHandler.ErrorResult.NotFound -> MemosState.MemosCanceled
                is ApiErrorHandler.ErrorResult.NetworkError -> MemosState.MemosOffline
                is ApiErrorHandler.ErrorResult.ServerError -> MemosState.MemosTimeout
                is ApiErrorHandler.ErrorResult.Unavailable -> MemosState.MemosEmpty
                is ApiErrorHandler.ErrorResult.Retry -> MemosState.MemosLoading

                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Unknown,
                ApiErrorHandler.ErrorResult.Cancelled,
                -> {
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    MemosState.MemosRetry
                }
            }
        }

    // 人物に付与されたタグリスト取得
    suspend fun getTagList(id: String): OwnTelvaViaState =
        runCatching {
            // The list comes from personApi.getOwnBizCards for id and is wrapped in
            // OwnTelvaViaState.Success as returned.
            val cardTagList = personApi.getOwnBizCards(id)
            OwnTelvaViaState.Success(cardTagList)
        }.getOrElse { getError ->
            if (getError is CancellationException) throw getError
            // OwnTelvaViaCanceled is the single fallback state here. It is reached from unmatched
            // bad requests, from Forbidden and from the grouped kinds, and each of these paths
            // reports first.
            when (val errorResult = apiErrorHandler.toErrorResult(getError)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    if (errorResult.error.error?.firstOrNull()?.code == ErrorCode.INVALID_ID) {
                        OwnTelvaViaState.OwnTelvaViaTimeout
                    } else {
                        HandlingResultReporter.reportHandlingResult(errorResult)
                        OwnTelvaViaState.OwnTelvaViaCanceled
                    }
                }

                is ApiErrorHandler.ErrorResult.Forbidden -> {
                    // Unlike getPerson, Forbidden has no state of its own in this method. It is
                    // reported and shares the OwnTelvaViaCanceled fallback.
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    OwnTelvaViaState.OwnTelvaViaCanceled
                }

                is ApiErrorHandler.ErrorResult.NotFound -> OwnTelvaViaState.OwnTelvaViaOffline
                is ApiErrorHandler.ErrorResult.NetworkError -> OwnTelvaViaState.OwnTelvaViaDenied
                is ApiErrorHandler.ErrorResult.ServerError -> OwnTelvaViaState.OwnTelvaViaEmpty
                is ApiErrorHandler.ErrorResult.Unavailable -> OwnTelvaViaState.OwnTelvaViaLoading
                is ApiErrorHandler.ErrorResult.Retry -> OwnTelvaViaState.OwnTelvaViaIdle

                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Unknown,
                ApiErrorHandler.ErrorResult.Cancelled,
                -> {
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    OwnTelvaViaState.OwnTelvaViaCanceled
                }
            }
        }

    // 人物に紐づくユーザーの名刺リスト取得
    suspend fun getCardList(id: String): RelatedUsersResult =
        runCatching {
            // The list comes from personApi.getRelatedUsers for id and is wrapped in
            // RelatedUsersResult.Success as returned.
            val relatedUserList = personApi.getRelatedUsers(id)
            RelatedUsersResult.Success(relatedUserList)
        }.getOrElse { getError ->
            if (getError is CancellationException) throw getError
            // The RelatedUsersResult names do not follow the ErrorResult kinds. For example,
            // NetworkError gives NotFoundFailure and NotFound gives UnknownFailure, so the table
            // below is the only guide.
            when (val errorResult = apiErrorHandler.toErrorResult(getError)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // INVALID_ID on the first error gives AuthFailure. Any other or missing code
                    // is reported and becomes EmptyFailure, the same value as the grouped
                    // fallbacks.
                    if (errorResult.error.error?.firstOrNull()?.code == ErrorCode.INVALID_ID) {
                        RelatedUsersResult.AuthFailure
                    } else {
                        HandlingResultReporter.reportHandlingResult(errorResult)
                        RelatedUsersResult.EmptyFailure
                    }
                }

                is ApiErrorHandler.ErrorResult.Forbidden -> RelatedUsersResult.NetworkFailure
                is ApiErrorHandler.ErrorResult.NotFound -> RelatedUsersResult.UnknownFailure
                is ApiErrorHandler.ErrorResult.NetworkError -> RelatedUsersResult.NotFoundFailure
                is ApiErrorHandler.ErrorResult.ServerError -> RelatedUsersResult.ParseFailure
                is ApiErrorHandler.ErrorResult.Unavailable -> RelatedUsersResult.TimeoutFailure
                is ApiErrorHandler.ErrorResult.Retry -> RelatedUsersResult.ServerFailure

                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Unknown,
                ApiErrorHandler.ErrorResult.Cancelled,
                -> {
                    // EmptyFailure is the catch-all for this method, and it is always preceded by
                    // a report.
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    RelatedUsersResult.EmptyFailure
                }
            }
        }

    // 人物更新
    suspend fun updatePerson(
        id: String,
        field: String,
        value: String,
    ): EmptyStatusState =
        runCatching {
            // ApiResponseHandler.handle receives the response of personApi.createMemo. Skipped is
            // returned only if handle returns without throwing. Anything it throws goes through
            // the same error mapping as a failed call.
            ApiResponseHandler.handle(personApi.createMemo(id, field, value))
            EmptyStatusState.Skipped
        }.getOrElse { getError ->
            if (getError is CancellationException) throw getError
            when (val errorResult = apiErrorHandler.toErrorResult(getError)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // Three codes on the first error get their own states. Example:
                    // INVALID_PARAMETER gives Cancelled, and EMPTY_HEADER gives Finished. Any
                    // other code, or none, is reported and gives Disabled.
                    when (errorResult.error.error?.firstOrNull()?.code) {
                        ErrorCode.INVALID_ID -> EmptyStatusState.Refreshing
                        ErrorCode.INVALID_PARAMETER -> EmptyStatusState.Cancelled
                        ErrorCode.EMPTY_HEADER -> EmptyStatusState.Finished
                        else -> {
                            // Disabled is also the fallback for the grouped kinds below, so it
                            // does not mark a bad request by itself.
                            HandlingResultReporter.reportHandlingResult(errorResult)
                            EmptyStatusState.Disabled
                        }
                    }
                }

                is ApiErrorHandler.ErrorResult.Forbidden -> EmptyStatusState.Loading
                is ApiErrorHandler.ErrorResult.NotFound -> EmptyStatusState.NotFound
                is ApiErrorHandler.ErrorResult.NetworkError -> EmptyStatusState.Unknown
                is ApiErrorHandler.ErrorResult.ServerError -> EmptyStatusState.Idle
                is ApiErrorHandler.ErrorResult.Unavailable -> EmptyStatusState.Error
                is ApiErrorHandler.ErrorResult.Retry -> EmptyStatusState.Empty

                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Unknown,
                ApiErrorHandler.ErrorResult.Cancelled,
                -> {
                    // Reported before returning Disabled, like the unmatched bad-request codes
                    // above.
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    EmptyStatusState.Disabled
                }
            }
        }

    // 人物削除
    suspend fun deletePerson(
        id: String,
        field: String,
        value: String,
    ): PermissionState =
        runCatching {
            // The call sends id, field and value through personApi.updateMemo, and handle checks
            // its response. PermissionCanceled is the value this method returns when nothing
            // throws.
            ApiResponseHandler.handle(personApi.updateMemo(id, field, value))
            PermissionState.PermissionCanceled
        }.getOrElse { getError ->
            if (getError is CancellationException) throw getError
            when (val errorResult = apiErrorHandler.toErrorResult(getError)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // This method checks INVALID_IDENTIFIER, MALFORMED_OBJECT and EMPTY_DATA, not
                    // INVALID_ID. An INVALID_ID code therefore falls to else here and becomes
                    // PermissionEmpty.
                    when (errorResult.error.error?.firstOrNull()?.code) {
                        ErrorCode.INVALID_IDENTIFIER -> PermissionState.PermissionExpired
                        ErrorCode.MALFORMED_OBJECT -> PermissionState.PermissionChecking
                        ErrorCode.EMPTY_DATA -> PermissionState.PermissionRestricted
                        else -> {
                            HandlingResultReporter.reportHandlingResult(errorResult)
                            PermissionState.PermissionEmpty
                        }
                    }
                }

                is ApiErrorHandler.ErrorResult.Forbidden -> {
                    // Forbidden also reads the first error code here. Only INVALID_HEADER gets its
                    // own state, and every other code is reported and becomes PermissionEmpty.
                    when (errorResult.error.error?.firstOrNull()?.code) {
                        ErrorCode.INVALID_HEADER -> PermissionState.PermissionRequested
                        else -> {
                            HandlingResultReporter.reportHandlingResult(errorResult)
                            PermissionState.PermissionEmpty
                        }
                    }
                }

                is ApiErrorHandler.ErrorResult.NotFound -> PermissionState.PermissionTimeout

                is ApiErrorHandler.ErrorResult.Unknown -> {
                    // Unknown has its own branch in this method so that its cause can be checked.
                    // Example: an HttpException with code 409 gives PermissionIdle, while a 500
                    // HttpException or any non-HTTP cause is reported and gives PermissionEmpty.
                    val cause = errorResult.cause
                    // HTTP 409 Conflict
                    if (cause is HttpException && cause.code() == 409) {
                        PermissionState.PermissionIdle
                    } else {
                        HandlingResultReporter.reportHandlingResult(errorResult)
                        PermissionState.PermissionEmpty
                    }
                }

                is ApiErrorHandler.ErrorResult.NetworkError -> PermissionState.PermissionUnavailable
                is ApiErrorHandler.ErrorResult.ServerError -> PermissionState.PermissionRevoked
                is ApiErrorHandler.ErrorResult.Unavailable -> PermissionState.PermissionDenied
                is ApiErrorHandler.ErrorResult.Retry -> PermissionState.PermissionGranted

                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                ApiErrorHandler.ErrorResult.Cancelled,
                -> {
                    // Unknown is left out of this group because it is handled above, and the when
                    // stays exhaustive. The remaining four kinds are reported and become
                    // PermissionEmpty.
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    PermissionState.PermissionEmpty
                }
            }
        }

    /**
     * Sends a Boolean value for field on id through personApi.resignFromCompany. It returns
     * CommonResult.Success once ApiResponseHandler.handle accepts the response, and otherwise
     * returns a mapped CommonResult.
     */
    suspend fun setPersonFlag(
        id: String,
        field: String,
        value: Boolean,
    ): CommonResult =
        runCatching {
            // handle may throw for a response it rejects. That exception is caught by runCatching
            // and mapped below, just like a failure of the call itself.
            ApiResponseHandler.handle(personApi.resignFromCompany(id, field, value))
            CommonResult.Success
        }.getOrElse { getError ->
            if (getError is CancellationException) throw getError
            // In this table Retry gives ForceLogout and Unavailable gives HttpUnavailable, while
            // ErrorResult.Unauthorized is in the reported fallback group.
            when (val errorResult = apiErrorHandler.toErrorResult(getError)) {
                is ApiErrorHandler.ErrorResult.BadRequest -> {
                    // Only INVALID_ID on the first error gives InvalidIdError. A missing list, an
                    // empty list or any other code is reported and becomes UnexpectedError.
                    if (errorResult.error.error?.firstOrNull()?.code == ErrorCode.INVALID_ID) {
                        CommonResult.InvalidIdError
                    } else {
                        HandlingResultReporter.reportHandlingResult(errorResult)
                        CommonResult.UnexpectedError
                    }
                }

                is ApiErrorHandler.ErrorResult.Forbidden -> {
                    // Forbidden has no dedicated CommonResult here. It is reported and shares
                    // UnexpectedError with the other unmatched cases.
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    CommonResult.UnexpectedError
                }

                is ApiErrorHandler.ErrorResult.NotFound -> CommonResult.NotFoundError
                is ApiErrorHandler.ErrorResult.NetworkError -> CommonResult.NetworkError
                is ApiErrorHandler.ErrorResult.ServerError -> CommonResult.InternalServerError
                is ApiErrorHandler.ErrorResult.Unavailable -> CommonResult.HttpUnavailable
                is ApiErrorHandler.ErrorResult.Retry -> CommonResult.ForceLogout

                is ApiErrorHandler.ErrorResult.Ignored,
                is ApiErrorHandler.ErrorResult.Unauthorized,
                is ApiErrorHandler.ErrorResult.PaymentRequired,
                is ApiErrorHandler.ErrorResult.Unknown,
                ApiErrorHandler.ErrorResult.Cancelled,
                -> {
                    // UnexpectedError is the single fallback for this method, and every path that
                    // reaches it reports the ErrorResult first.
                    HandlingResultReporter.reportHandlingResult(errorResult)
                    CommonResult.UnexpectedError
                }
            }
        }
}
