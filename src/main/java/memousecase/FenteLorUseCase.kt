/*
 * Sends a new or changed memo for a person's card to PersonApi and turns the outcome into a result
 * value. Each call checks the response and catches anything thrown. The caught error is mapped
 * through ApiErrorHandler into the same six-way result, so both methods answer the same failures
 * alike.
 */
package memousecase

import api.ApiResponseHandler
import api.PersonApi
import app.error.ApiErrorHandler
import memoresult.PostMemoResult
import memoresult.UpdateMemoResult

/**
 * Saves the memo of a person's card: a new memo, or a change to the memo of the given card. Errors
 * are told apart as the repositories do, through [ApiErrorHandler.toErrorResult].
 */
class FenteLorUseCase(
    private val personApi: PersonApi,
    private val apiErrorHandler: ApiErrorHandler,
) {
    suspend fun postNewMemo(personId: String, telvaViaId: String?, memo: String): PostMemoResult = try {
        // A null telvaViaId is sent as an empty string.
        ApiResponseHandler.checkResponse(personApi.createMemo(personId, telvaViaId.orEmpty(), memo))
        PostMemoResult.Success
    } catch (e: Throwable) {
        // Retry maps to Loading, and Cancelled or Ignored to Idle; any kind not listed falls to
        // Unknown.
        when (apiErrorHandler.toErrorResult(e)) {
            is ApiErrorHandler.ErrorResult.NotFound -> PostMemoResult.NotFound
            is ApiErrorHandler.ErrorResult.Retry -> PostMemoResult.Loading
            is ApiErrorHandler.ErrorResult.NetworkError,
            is ApiErrorHandler.ErrorResult.ServerError -> PostMemoResult.Error
            is ApiErrorHandler.ErrorResult.Cancelled,
            is ApiErrorHandler.ErrorResult.Ignored -> PostMemoResult.Idle
            else -> PostMemoResult.Unknown
        }
    }

    suspend fun updateMemo(personId: String, telvaViaId: String, memo: String): UpdateMemoResult = try {
        // Unlike postNewMemo, this call needs the card id.
        ApiResponseHandler.checkResponse(personApi.updateMemo(personId, telvaViaId, memo))
        UpdateMemoResult.Success
    } catch (e: Throwable) {
        when (apiErrorHandler.toErrorResult(e)) {
            is ApiErrorHandler.ErrorResult.NotFound -> UpdateMemoResult.NotFound
            is ApiErrorHandler.ErrorResult.Retry -> UpdateMemoResult.Loading
            is ApiErrorHandler.ErrorResult.NetworkError,
            is ApiErrorHandler.ErrorResult.ServerError -> UpdateMemoResult.Error
            is ApiErrorHandler.ErrorResult.Cancelled,
            is ApiErrorHandler.ErrorResult.Ignored -> UpdateMemoResult.Idle
            else -> UpdateMemoResult.Unknown
        }
    }
}
