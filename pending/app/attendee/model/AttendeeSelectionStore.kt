package app.attendee.model

import event.Action
import app.action.ErrorAction
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.model.company.ReactionLoadState
import com.welrerio.flux.core.network.ApiErrorPayload
import obvatec.action.ViewedCompanyItemListFetchAction
import obvatec.action.ViewedCompanyItemListFetchActionCreator

/**
 * Holds the load state of the viewed-company list.
 */
class AttendeeSelectionStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) : FluxStore<ReactionLoadState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when (action) {
            is ViewedCompanyItemListFetchAction -> this.reduceValue(action)
            is ErrorAction -> {
                val apiError = action.payload
                // Only failures from ViewedCompanyItemListFetchActionCreator are handled here.
                if (apiError.from !is ViewedCompanyItemListFetchActionCreator) return
                // Bad request, not found and unknown errors show as Empty, and network errors show
                // as Error. The remaining errors leave the current state unchanged.
                when (apiError) {
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.NotFoundError,
                    is ApiErrorPayload.UnknownError -> setState(ReactionLoadState.Empty)
                    is ApiErrorPayload.NetworkError -> setState(ReactionLoadState.Error)
                    is ApiErrorPayload.ForbiddenError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.PaymentRequiredError,
                    is ApiErrorPayload.UnauthorizedError -> {
                    }
                }
            }
            else -> {}
        }
    }
}
