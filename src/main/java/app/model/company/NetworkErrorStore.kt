/*
 * Keeps the latest API error kind for one screen instance. It ignores every action except
 * ErrorAction and maps the error payload's class onto a NetworkErrorType, which becomes the
 * store's value.
 */
package app.model.company

import com.welrerio.flux.core.network.ApiErrorPayload
import action.ErrorAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class NetworkErrorStore(
    dispatcher: Dispatcher,
    id: ScreenInstanceId
) : FluxStore<NetworkErrorType>(dispatcher, id) {

    override fun handleAction(action: Action) {
        if (action !is ErrorAction) return
        // Each payload subclass maps to exactly one type. A payload that matches none of these
        // cases leaves the previous value unchanged.
        when (action.payload) {
            is ApiErrorPayload.BadRequestError -> value = NetworkErrorType.BAD_REQUEST_ERROR
            is ApiErrorPayload.UnauthorizedError -> value = NetworkErrorType.UNAUTHORIZED_ERROR
            is ApiErrorPayload.PaymentRequiredError -> value = NetworkErrorType.PAYMENT_REQUIRED_ERROR
            is ApiErrorPayload.ForbiddenError -> value = NetworkErrorType.FORBIDDEN_ERROR
            is ApiErrorPayload.NotFoundError -> value = NetworkErrorType.NOT_FOUND_ERROR
            is ApiErrorPayload.InternalServerError -> value = NetworkErrorType.INTERNAL_SERVER_ERROR
            is ApiErrorPayload.HttpUnavailableError -> value = NetworkErrorType.HTTP_UNAVAILABLE_ERROR
            is ApiErrorPayload.UnknownError -> value = NetworkErrorType.UNKNOWN_ERROR
            is ApiErrorPayload.NetworkError -> value = NetworkErrorType.NETWORK_ERROR
        }
    }
}
