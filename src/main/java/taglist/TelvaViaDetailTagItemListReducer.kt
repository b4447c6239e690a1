/*
 * Holds the tag list state for one screen instance and updates it from dispatched actions. A fetch
 * action's payload becomes the new state, while an error action changes it only when it came from
 * the tag list fetch creator and only for some error kinds. Any other action is ignored.
 */
package taglist

import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import action.ErrorAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class TelvaViaDetailTagItemListReducer(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<TelvaViaDetailTagItemListState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when (action) {
            is TelvaViaDetailTagItemListFetchAction -> reduceValue(action)

            is ErrorAction -> {
                // For example, a network error after Requested moves the state to Failed, while an
                // internal server error leaves it at Requested.
                val payload = action.error
                // Only errors raised by the tag list fetch change this state
                if (payload.from is TelvaViaDetailTagItemListFetchActionCreator) {
                    // Network, BadRequest, NotFound and Unknown errors mark the list Failed;
                    // every other error kind leaves the state untouched.
                    when (payload) {
                        is ApiErrorPayload.ForbiddenError -> {}
                        is ApiErrorPayload.HttpUnavailableError -> {}
                        is ApiErrorPayload.BadRequestError,
                        is ApiErrorPayload.NotFoundError,
                        is ApiErrorPayload.UnknownError -> setValue(TelvaViaDetailTagItemListState.Failed)
                        is ApiErrorPayload.UnauthorizedError -> {}
                        is ApiErrorPayload.NetworkError -> setValue(TelvaViaDetailTagItemListState.Failed)
                        is ApiErrorPayload.InternalServerError -> {}
                        is ApiErrorPayload.PaymentRequiredError -> {
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
