/*
 * Holds the DetailState for the user name update. UserNameAction payloads are reduced straight
 * into the state. ErrorActions raised by UpdateUserNameActionCreator are translated into one of
 * four error states.
 */
package app.settings4

import app.settings4.state.DetailState
import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import event.ErrorAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class UpdateUserNameStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<DetailState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        if (action is UserNameAction) {
            reduceValue(action)
        } else if (action is ErrorAction) {
            val errorPayload = action.payload
            // Error actions from any other source are dropped, so this store's state reflects only
            // the user name update.
            if (errorPayload.from !is UpdateUserNameActionCreator) {
                return
            }
            // Six client-side kinds all become ClientError; for example, NotFoundError gives
            // ClientError and InternalServerError gives ServerError.
            when (errorPayload) {
                is ApiErrorPayload.ForbiddenError,
                is ApiErrorPayload.NotFoundError,
                is ApiErrorPayload.BadRequestError,
                is ApiErrorPayload.UnauthorizedError,
                is ApiErrorPayload.PaymentRequiredError,
                is ApiErrorPayload.UnknownError -> setValue(DetailState.ClientError)

                is ApiErrorPayload.InternalServerError -> setValue(DetailState.ServerError)
                is ApiErrorPayload.HttpUnavailableError -> setValue(DetailState.ServiceUnavailable)
                is ApiErrorPayload.NetworkError -> setValue(DetailState.NetworkFailure)
            }
        }
    }
}
