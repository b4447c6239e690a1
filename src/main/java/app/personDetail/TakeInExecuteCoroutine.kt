/*
 * Calls registerEcardInWelrerio for a virtual card token and exchange, then maps the outcome to a
 * single TakeInResult action, or to none. A successful registration triggers a card refresh, and
 * its result chooses Success, Forbidden or Unregistered. Other registration states map straight to
 * Pending, LimitReached, Ignored or nothing. The chosen action, if any, is dispatched once at the
 * end.
 */
package app.personDetail

import app.error.ApiErrorHandler
import event.Action
import app.state.TakeInState
import results.CardRefreshResult
import com.welrerio.domain.entity.virtualcard.RegisterEcardInWelrerioToken
import com.welrerio.domain.entity.virtualcard.VirtualCardExchangeId
import com.welrerio.domain.entity.virtualcard.VirtualCardToken
import kotlin.coroutines.cancellation.CancellationException

/**
 * Cancellation during the refresh is rethrown to the caller rather than mapped to an action.
 */
suspend fun takeInExecuteCoroutine(
    deps: TakeInEightDependencies,
    token: VirtualCardToken,
    exchangeId: VirtualCardExchangeId,
    replyEcardInWelrerioToken: RegisterEcardInWelrerioToken
) {
    // Starts as Pending, which is what stays when the refresh fails with a non-retry error.
    var action: Action? = TakeInResult.Pending
    // The cast throws ClassCastException if the repository returns something other than a
    // TakeInState.
    val state = deps.virtualCardRepository.registerEcardInWelrerio(
        token,
        exchangeId,
        replyEcardInWelrerioToken
    ) as TakeInState
    // Only TakeInSuccess makes a second network call; Loading and Offline map to LimitReached with
    // fixed error codes, and Pending dispatches nothing.
    when (state) {
        is TakeInState.TakeInSuccess -> {
            // runCatching catches every Throwable, CancellationException included, which is why
            // onFailure rethrows it.
            runCatching {
                deps.virtualCardRepository.refreshVirtualCard()
            }.fold(
                onSuccess = {
                    val telvaViaId = state.result.telvaViaId
                    action = when (it) {
                        is CardRefreshResult.WithUrl, is CardRefreshResult.WithId ->
                            TakeInResult.Success(
                                telvaViaId,
                                token,
                                exchangeId,
                                state.result.replyEcardInWelrerioToken
                            )
                        CardRefreshResult.Forbidden ->
                            TakeInResult.Forbidden(telvaViaId)
                        CardRefreshResult.Available, is CardRefreshResult.Processing ->
                            TakeInResult.Unregistered(telvaViaId)
                    }
                },
                onFailure = {
                    if (it is CancellationException) throw it
                    // A retryable error dispatches nothing; every other error keeps the pending result.
                    when (deps.apiErrorHandler.toErrorResult(it)) {
                        is ApiErrorHandler.ErrorResult.Retry -> action = null
                        is ApiErrorHandler.ErrorResult.BadRequest,
                        is ApiErrorHandler.ErrorResult.Cancelled,
                        is ApiErrorHandler.ErrorResult.Forbidden,
                        is ApiErrorHandler.ErrorResult.Unavailable,
                        is ApiErrorHandler.ErrorResult.ServerError,
                        is ApiErrorHandler.ErrorResult.NetworkError,
                        is ApiErrorHandler.ErrorResult.NotFound,
                        is ApiErrorHandler.ErrorResult.PaymentRequired,
                        is ApiErrorHandler.ErrorResult.Ignored,
                        is ApiErrorHandler.ErrorResult.Unauthorized,
                        is ApiErrorHandler.ErrorResult.Unknown -> {
                        }
                    }
                }
            )
        }
        is TakeInState.TakeInEmpty,
        is TakeInState.TakeInBadRequest,
        is TakeInState.TakeInCanceled,
        is TakeInState.TakeInTimeout,
        is TakeInState.TakeInDenied ->
            action = TakeInResult.Pending
        is TakeInState.TakeInLoading ->
            action = TakeInResult.LimitReached("DATALIZE_LIMIT_REACHED")
        is TakeInState.TakeInOffline ->
            action = TakeInResult.LimitReached("STORAGE_LIMIT_REACHED")
        is TakeInState.TakeInPending ->
            action = null
        is TakeInState.TakeInDuplicate,
        is TakeInState.TakeInInvalid ->
            action = TakeInResult.Ignored
    }
    // A null action, from a retryable refresh error or a TakeInPending state, sends no dispatch.
    action?.let { deps.dispatcher.dispatch(it) }
}
