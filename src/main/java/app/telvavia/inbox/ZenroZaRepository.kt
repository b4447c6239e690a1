/*
 * Runs each suggested-card API call inside runCatching, returning a success state built from the
 * response on success, or, on failure, classifying the throwable with errorHandler and mapping the
 * class to a state of that method's own result type. The dismiss, cancel-dismiss, ignore and
 * create calls also pass the response through ApiResponseHandler.handle inside the same
 * runCatching, so anything thrown there takes the failure path like a transport error. Failures
 * with no dedicated screen state are sent to reportHandlingResult before being collapsed into a
 * generic cancelled or unknown state. The methods share no mutable state, so they can be called in
 * any order. createTelvaVia alone turns per-field server errors into an AttributeError list.
 */
package app.telvavia.inbox

import api.ApiResponseHandler
import api.HandlingResultReporter.reportHandlingResult
import api.SuggestedTelvaViaApi as ZenroZaApi
import app.error.ApiErrorHandler
import app.error.ApiErrorHandler.ErrorResult.*
import app.state.ActionResult
import app.state.ActionResult.*
import app.state.CountResult
import app.state.CountResult.*
import app.state.FieldError.*
import app.state.FormResult
import app.state.FormResult.*
import app.state.ListState
import app.state.ListState.*
import app.state.MiscResult
import app.state.MiscResult.*
import app.state.SuggestionResult
import app.state.SuggestionResult.*
import com.welrerio.domain.constant.ErrorCode.*
import com.welrerio.domain.entity.SuggestedTelvaViaCreateTelvaVia

/**
 * Turns each ZenroZaApi call into a screen result. A thrown failure goes through
 * errorHandler.toErrorResult and is mapped to one state of that method's result type. Each result
 * type has its own states.
 */
class ZenroZaRepository(
    private val api: ZenroZaApi,
    private val errorHandler: ApiErrorHandler,
    tagRepository: TagRepository,
    businessCardRepository: BusinessCardRepository,
    companyRepository: CompanyRepository,
    userRepository: UserRepository,
    binaryCache: BinaryCache,
    itemSection: ItemSection,
) {

    /**
     * ユーザーに保存された未整理の名刺を取得します。
     */

    suspend fun fetchItems(): SuggestionResult {
        // runCatching catches every Throwable, so a coroutine cancellation thrown by the suspend
        // call also reaches the failure branch and goes through toErrorResult.
        return runCatching {
            api.getSuggestedBizCards()
        }.fold({
            // The list is taken from the response's items as is, with no filtering or copying
            // here.
            SuggestionSuccess(it.items)
        }, {
            // The when is an expression with no else branch, so it compiles only while every
            // ErrorResult subtype has a branch; a new subtype must be mapped here and in each
            // method below. NotFound, PaymentRequired, Unauthorized, Cancelled, Ignored, Unknown
            // and an unrecognised BadRequest are reported and then become SuggestionCancelled;
            // every other case returns its state without reporting.
            when (val result = errorHandler.toErrorResult(it)) {
                is Forbidden -> SuggestionLoading
                is NotFound -> {
                    reportHandlingResult(result)
                    SuggestionCancelled
                }
                is PaymentRequired -> {
                    reportHandlingResult(result)
                    SuggestionCancelled
                }
                is ServerError -> SuggestionAuthFailure
                is Unauthorized -> {
                    reportHandlingResult(result)
                    SuggestionCancelled
                }
                is Unavailable -> SuggestionServerFailure
                is Cancelled -> {
                    reportHandlingResult(result)
                    SuggestionCancelled
                }
                is Ignored -> {
                    reportHandlingResult(result)
                    SuggestionCancelled
                }
                is Unknown -> {
                    reportHandlingResult(result)
                    SuggestionCancelled
                }
                is Retry -> SuggestionNetworkFailure
                is NetworkError -> SuggestionTimeoutFailure
                is BadRequest -> {
                    // Only the first entry of the server error list decides the outcome, and a
                    // null or empty list gives a null code that falls to else. For example,
                    // [FETCH_STATUS_IS_NOT_ENABLE, X] yields SuggestionEmpty, while [X,
                    // FETCH_STATUS_IS_NOT_ENABLE] is reported and yields SuggestionCancelled.
                    when (result.error.error?.firstOrNull()?.code) {
                        // This code is treated as an expected empty result rather than a failure,
                        // so nothing is reported.
                        FETCH_STATUS_IS_NOT_ENABLE -> SuggestionEmpty
                        else -> {
                            /** 不明な失敗 **/
                            reportHandlingResult(result)
                            SuggestionCancelled
                        }
                    }
                }
            }
        })
    }

    /** ユーザーに保存されている未整理の名刺枚数を取得します。
     */
    suspend fun fetchCount(): CountResult {
        // Same shape as fetchItems, with no ApiResponseHandler.handle step; the failure mapping
        // matches fetchItems case for case, using Count states in place of Suggestion states.
        return runCatching {
            api.getSuggestedTelvaViaCount()
        }.fold({
            // Success carries only the count field of the response.
            CountSuccess(it.count)
        }, {
            when (val result = errorHandler.toErrorResult(it)) {
                is NotFound -> {
                    reportHandlingResult(result)
                    CountCancelled
                }
                is PaymentRequired -> {
                    reportHandlingResult(result)
                    CountCancelled
                }
                is ServerError -> CountAuthFailure
                is Unauthorized -> {
                    reportHandlingResult(result)
                    CountCancelled
                }
                is Unavailable -> CountServerFailure
                is Unknown -> {
                    reportHandlingResult(result)
                    CountCancelled
                }
                is Cancelled -> {
                    reportHandlingResult(result)
                    CountCancelled
                }
                is Ignored -> {
                    reportHandlingResult(result)
                    CountCancelled
                }
                is Forbidden -> CountLoading
                is NetworkError -> CountTimeoutFailure
                is Retry -> CountNetworkFailure
                is BadRequest -> {
                    // As in fetchItems, a null or empty error list, or any first code other than
                    // FETCH_STATUS_IS_NOT_ENABLE, is reported and yields CountCancelled.
                    when (result.error.error?.firstOrNull()?.code) {
                        FETCH_STATUS_IS_NOT_ENABLE -> CountEmpty
                        else -> {
                            /** 不明な失敗 **/
                            reportHandlingResult(result)
                            CountCancelled
                        }
                    }
                }
            }
        })
    }

    /** API の応答を検証し、失敗時はエラー内容に応じた結果を返します。
     */
    suspend fun updateTelvaVia(status: String): ActionResult {
        // status is forwarded unchanged to dismissSuggestedTelvaVia; no validation happens in this
        // class.
        return runCatching {
            // also returns the response itself, so handle acts purely as a check: if it throws,
            // fold takes the failure branch even though the HTTP call returned.
            api.dismissSuggestedTelvaVia(status).also {
                ApiResponseHandler.handle(it)
            }
        }.fold({
            // The response value is discarded, and callers get only the ActionSuccess marker.
            ActionSuccess
        }, {
            when (val result = errorHandler.toErrorResult(it)) {
                is BadRequest -> {
                    // Beyond the fetch methods' rule, a first entry with INVALID_ID maps to
                    // ActionInvalidId without reporting; any other first code, or no entries, is
                    // reported.
                    when (result.error.error?.firstOrNull()?.code) {
                        FETCH_STATUS_IS_NOT_ENABLE -> ActionEmpty
                        INVALID_ID -> ActionInvalidId
                        else -> {
                            /** 不明な失敗 **/
                            reportHandlingResult(result)
                            ActionCancelled
                        }
                    }
                }
                is Cancelled -> {
                    reportHandlingResult(result)
                    ActionCancelled
                }
                is Forbidden -> ActionLoading
                is NotFound -> {
                    reportHandlingResult(result)
                    ActionCancelled
                }
                is Unauthorized -> {
                    reportHandlingResult(result)
                    ActionCancelled
                }
                is Unavailable -> ActionServerFailure
                is Ignored -> {
                    reportHandlingResult(result)
                    ActionCancelled
                }
                is Unknown -> {
                    reportHandlingResult(result)
                    ActionCancelled
                }
                is Retry -> ActionNetworkFailure
                is NetworkError -> ActionNotFound
                is ServerError -> ActionAuthFailure
                is PaymentRequired -> {
                    reportHandlingResult(result)
                    ActionCancelled
                }
            }
        })
    }

    /**
     * Calls cancelDismiss and maps failures with the same case structure as updateTelvaVia, but
     * into ListState values.
     */
    suspend fun deleteTelvaVia(id: String): ListState {
        return runCatching {
            api.cancelDismiss(id).also {
                ApiResponseHandler.handle(it)
            }
        }.fold({
            ListSuccess
        }, {
            when (val result = errorHandler.toErrorResult(it)) {
                is BadRequest -> {
                    when (result.error.error?.firstOrNull()?.code) {
                        // Only the first error entry is consulted, so INVALID_ID placed after
                        // another code is reported and yields ListCanceled.
                        FETCH_STATUS_IS_NOT_ENABLE -> ListEmpty
                        INVALID_ID -> ListInvalidId
                        else -> {
                            /** 不明な失敗 **/
                            reportHandlingResult(result)
                            ListCanceled
                        }
                    }
                }
                is Cancelled -> {
                    reportHandlingResult(result)
                    ListCanceled
                }
                is Forbidden -> ListLoading
                is NotFound -> {
                    reportHandlingResult(result)
                    ListCanceled
                }
                is Unauthorized -> {
                    reportHandlingResult(result)
                    ListCanceled
                }
                is Unavailable -> ListServerFailure
                is Ignored -> {
                    reportHandlingResult(result)
                    ListCanceled
                }
                is Unknown -> {
                    reportHandlingResult(result)
                    ListCanceled
                }
                is Retry -> ListOffline
                is NetworkError -> ListTimeout
                is ServerError -> ListDenied
                is PaymentRequired -> {
                    reportHandlingResult(result)
                    ListCanceled
                }
            }
        })
    }

    /**
     * Calls ignoreSuggestedTelvaVia and follows the same mapping shape as updateTelvaVia,
     * returning MiscResult states.
     */
    suspend fun archiveTelvaVia(id: String): MiscResult {
        return runCatching {
            api.ignoreSuggestedTelvaVia(id).also {
                ApiResponseHandler.handle(it)
            }
        }.fold({
            MiscSuccess
        }, {
            when (val result = errorHandler.toErrorResult(it)) {
                is BadRequest -> {
                    // A null error list makes the code null, which falls through to the reported
                    // MiscCancelled branch.
                    when (result.error.error?.firstOrNull()?.code) {
                        FETCH_STATUS_IS_NOT_ENABLE -> MiscEmpty
                        INVALID_ID -> MiscInvalidId
                        else -> {
                            /** 不明な失敗 **/
                            reportHandlingResult(result)
                            MiscCancelled
                        }
                    }
                }
                is Cancelled -> {
                    reportHandlingResult(result)
                    MiscCancelled
                }
                is Forbidden -> MiscLoading
                is NotFound -> {
                    reportHandlingResult(result)
                    MiscCancelled
                }
                is Unauthorized -> {
                    reportHandlingResult(result)
                    MiscCancelled
                }
                is Unavailable -> MiscServerFailure
                is Ignored -> {
                    reportHandlingResult(result)
                    MiscCancelled
                }
                is Unknown -> {
                    reportHandlingResult(result)
                    MiscCancelled
                }
                is Retry -> MiscNetworkFailure
                is NetworkError -> MiscTimeoutFailure
                is ServerError -> MiscAuthFailure
                is PaymentRequired -> {
                    reportHandlingResult(result)
                    MiscCancelled
                }
            }
        })
    }

    /** 名刺登録を行います。
     */
    suspend fun createTelvaVia(
        id: String,
        body: SuggestedTelvaViaCreateTelvaVia
    ): FormResult {
        // id and body are passed straight to the API; the body is not inspected or checked here.
        return runCatching {
            api.createTelvaVia(id, body).also {
                ApiResponseHandler.handle(it)
            }
        }.fold({
            FormSuccess
        }, {
            // Unlike the other methods, Forbidden, NotFound and PaymentRequired look at the first
            // error code here, and BadRequest may read every entry in the list.
            when (val result = errorHandler.toErrorResult(it)) {
                is Retry -> FormAuthFailure
                is Forbidden -> {
                    // The first entry is read once so that its code and field come from the same
                    // error.
                    val firstError = result.error.error?.firstOrNull()
                    when (firstError?.code) {
                        HAS_NO_PERMISSION -> {
                            // Only a permission error on the "tagIds" field gets its own state;
                            // the same code on any other field, or with no field, is reported as
                            // FormUnknown.
                            when (firstError?.field) {
                                "tagIds" -> FormTimeoutFailure
                                else -> {
                                    reportHandlingResult(result)
                                    FormUnknown
                                }
                            }
                        }
                        else -> FormServerFailure
                    }
                }
                is NotFound -> {
                    // Example: a first entry of code NOT_FOUND with field "tagIds" gives
                    // FormTagNotFound, while NOT_FOUND on "memo" is reported and gives
                    // FormUnknown.
                    val firstError = result.error.error?.firstOrNull()
                    when (firstError?.code) {
                        NOT_FOUND -> {
                            when (firstError?.field) {
                                "tagIds" -> FormTagNotFound
                                else -> {
                                    reportHandlingResult(result)
                                    FormUnknown
                                }
                            }
                        }
                        else -> {
                            reportHandlingResult(result)
                            FormUnknown
                        }
                    }
                }
                is PaymentRequired -> {
                    // PAYMENT_REQUIRED and QUOTA_EXCEEDED get their own states; any other first
                    // code, or an empty list, is reported.
                    when (result.error.error?.firstOrNull()?.code) {
                        PAYMENT_REQUIRED -> FormPaymentRequired
                        QUOTA_EXCEEDED -> FormQuotaExceeded
                        else -> {
                            reportHandlingResult(result)
                            FormUnknown
                        }
                    }
                }
                is Ignored -> {
                    reportHandlingResult(result)
                    FormUnknown
                }
                is Cancelled -> {
                    reportHandlingResult(result)
                    FormUnknown
                }
                is Unauthorized -> {
                    reportHandlingResult(result)
                    FormUnknown
                }
                is Unknown -> {
                    reportHandlingResult(result)
                    FormUnknown
                }
                is ServerError -> FormCancelled
                is Unavailable -> FormNotFound
                is NetworkError -> FormSubmitted
                is BadRequest -> {
                    // These three codes are matched on the first entry only. An INVALID_ID first
                    // entry therefore yields FormInvalidId whatever its field, and the per-field
                    // INVALID_ID mapping below applies only to later entries.
                    when (result.error.error?.firstOrNull()?.code) {
                        FETCH_STATUS_IS_NOT_ENABLE -> FormEmpty
                        ALREADY_EXISTS -> FormAlreadyExists
                        INVALID_ID -> FormInvalidId
                        else -> {
                            // A null list becomes empty, so no attribute errors come out and the
                            // failure is reported as FormUnknown.
                            val errors = result.error.error ?: emptyList()
                            // Each entry is mapped on its own and unmatched entries are dropped;
                            // order and duplicates are kept. Example: [TOO_LONG_LENGTH "memo",
                            // TOO_LONG_LENGTH "nickname", INVALID_ID "tagIds"] gives
                            // [MEMO_TOO_LONG_LENGTH, TAG_IDS_INVALID_ID], and the dropped
                            // "nickname" entry is not reported.
                            val attributeErrors = errors.mapNotNull { error ->
                                when (error.code) {
                                    // Reached only for a non-first entry, or for a first entry
                                    // whose code is none of the three checked above.
                                    INVALID_ID -> {
                                        when (error.field) {
                                            "tagIds" -> TAG_IDS_INVALID_ID
                                            else -> null
                                        }
                                    }
                                    // Field names are compared as exact strings, and nested
                                    // address fields use dotted paths such as "address.city"; a
                                    // length error on a field missing from this table maps to null
                                    // and is dropped.
                                    TOO_LONG_LENGTH -> {
                                        when (error.field) {
                                            "email" -> EMAIL_TOO_LONG_LENGTH
                                            "tel2" -> TEL2_TOO_LONG_LENGTH
                                            "tagIds" -> TAG_IDS_TOO_LONG_LENGTH
                                            "memo" -> MEMO_TOO_LONG_LENGTH
                                            "address.postalCode" -> POSTAL_CODE_TOO_LONG_LENGTH
                                            "fax" -> FAX_TOO_LONG_LENGTH
                                            "title" -> TITLE_TOO_LONG_LENGTH
                                            "url" -> URL_TOO_LONG_LENGTH
                                            "lastName" -> LAST_NAME_TOO_LONG_LENGTH
                                            "mobile" -> MOBILE_TOO_LONG_LENGTH
                                            "address.street" -> STREET_TOO_LONG_LENGTH
                                            "address.prefecture" -> PREFECTURE_TOO_LONG_LENGTH
                                            "address.building" -> BUILDING_TOO_LONG_LENGTH
                                            "tel" -> TEL_TOO_LONG_LENGTH
                                            "companyName" -> COMPANY_NAME_TOO_LONG_LENGTH
                                            "address.city" -> CITY_TOO_LONG_LENGTH
                                            "departmentName" -> DEPARTMENT_NAME_TOO_LONG_LENGTH
                                            "firstName" -> FIRST_NAME_TOO_LONG_LENGTH
                                            else -> null
                                        }
                                    }
                                    // Only the four phone and fax fields are recognised; the same
                                    // code on another field is dropped.
                                    INVALID_TEL_FAX -> {
                                        when (error.field) {
                                            "tel2" -> TEL2_INVALID_TEL2
                                            "fax" -> FAX_INVALID_FAX
                                            "tel" -> TEL_INVALID_TEL
                                            "mobile" -> MOBILE_INVALID_MOBILE
                                            else -> null
                                        }
                                    }
                                    // These four codes map to a fixed field error whatever field
                                    // the server named.
                                    INVALID_MAIL -> EMAIL_INVALID_EMAIL
                                    INVALID_URL -> URL_INVALID_URL
                                    INVALID_POSTAL_CODE -> POSTAL_CODE_INVALID_POSTAL_CODE
                                    INVALID_COUNTRY_CODE -> COUNTRY_CODE_INVALID_COUNTRY_CODE
                                    else -> null
                                }
                            }
                            when {
                                // Once a single entry is recognised, the whole failure is shown as
                                // field errors and nothing is reported, even if other entries were
                                // dropped.
                                attributeErrors.isNotEmpty() -> AttributeError(attributeErrors)
                                else -> {
                                    /** 不明な失敗 **/
                                    reportHandlingResult(result)
                                    // Reached only when no entry matched any known code and field
                                    // pair, including the empty-list case.
                                    FormUnknown
                                }
                            }
                        }
                    }
                }
            }
        })
    }
}
