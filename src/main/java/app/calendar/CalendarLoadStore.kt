/*
 * Holds a ReactionUpdateState, imported as ToggleReactionState, that tracks a reaction toggle for
 * one screen instance. A successful ToggleReactionAction is passed to reduceValue. An error from
 * ToggleReactionActionCreator maps to a fixed state for each ApiErrorPayload case. An UnknownError
 * is split further by looking at its cause for an HTTP status.
 */
package app.calendar

import app.model.company.ReactionUpdateState as ToggleReactionState
import app.model.company.ToggleReactionAction
import com.welrerio.flux.core.network.ApiErrorPayload
import apierror.ErrorAction
import event.Action
import retrofit2.HttpException
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class CalendarLoadStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<ToggleReactionState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when (action) {
            is ToggleReactionAction -> reduceValue(action)
            is ErrorAction -> {
                // Only failures of the reaction toggle reach the mapping below; errors from any
                // other creator leave the state unchanged.
                if (action.payload.from !is ToggleReactionActionCreator) return
                when (action.payload) {
                    is ApiErrorPayload.BadRequestError, is ApiErrorPayload.ForbiddenError,
                    is ApiErrorPayload.NotFoundError, is ApiErrorPayload.InternalServerError ->
                        setValue(ToggleReactionState.Initial)
                    is ApiErrorPayload.UnauthorizedError, is ApiErrorPayload.PaymentRequiredError ->
                        setValue(ToggleReactionState.Reverted)
                    is ApiErrorPayload.UnknownError -> {
                        // The safe cast gives null when the cause is missing or is not a Retrofit
                        // HttpException, so such errors fall through to Reverted.
                        val httpException = action.payload.cause as? HttpException
                        // 429: too many requests
                        if (httpException?.response()?.code() == 429) {
                            // For example, an UnknownError wrapping an HTTP 429 response sets
                            // Saving, while one wrapping a 500 response or an IOException sets
                            // Reverted.
                            setValue(ToggleReactionState.Saving)
                        } else {
                            setValue(ToggleReactionState.Reverted)
                        }
                    }
                    is ApiErrorPayload.NetworkError -> setValue(ToggleReactionState.Cancelled)
                    is ApiErrorPayload.HttpUnavailableError ->
                        setValue(ToggleReactionState.Updating)
                }.exhaustive
            }
        }
    }
}
