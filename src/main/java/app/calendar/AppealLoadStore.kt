/*
 * Turns contact fetch progress and fetch errors into a CommentState held for one screen instance.
 * Each FetchContactAction payload maps to exactly one state: loading, loaded or unavailable.
 * ErrorAction is handled only when it came from FetchContactActionCreator, and each
 * ApiErrorPayload case then either picks a state or keeps the current value.
 */
package app.calendar

import com.welrerio.flux.core.network.ApiErrorPayload
import apierror.ErrorAction
import contactdetail.ContactFetchState
import event.Action
import js.CommentState
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class AppealLoadStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<CommentState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when (action) {
            is FetchContactAction -> setValue(when (action.payload) {
                ContactFetchState.Loading -> CommentState.LoadingState
                is ContactFetchState.Loaded -> CommentState.SuccessState
                ContactFetchState.Unavailable -> CommentState.NoticeState
            })
            is ErrorAction -> {
                // Errors from other action creators on the same dispatcher are ignored, so this
                // store only follows the contact fetch.
                if (action.payload.from !is FetchContactActionCreator) return
                // ForbiddenError gives LoadingState and NetworkError gives EmptyState.
                // Unauthorized and PaymentRequired keep the current value. Because `.exhaustive`
                // makes this `when` an expression with no else branch, every payload type must be
                // listed here.
                when (action.payload) {
                    is ApiErrorPayload.ForbiddenError -> setValue(CommentState.LoadingState)
                    is ApiErrorPayload.NotFoundError -> setValue(CommentState.ErrorState)
                    is ApiErrorPayload.BadRequestError, is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.HttpUnavailableError, is ApiErrorPayload.UnknownError -> setValue(CommentState.ErrorState)
                    is ApiErrorPayload.UnauthorizedError, is ApiErrorPayload.PaymentRequiredError -> Unit
                    is ApiErrorPayload.NetworkError -> setValue(CommentState.EmptyState)
                }.exhaustive
            }
        }
    }
}
