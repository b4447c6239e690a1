/*
 * Tracks the state of posting a message for one screen instance. Message state actions are reduced
 * as they arrive. API errors whose source is a post message action creator are turned into a
 * state: a network error becomes Error, and every other listed error kind becomes Cleared.
 */
package app.message.common

import apierror.ErrorAction
import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class MessageStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<MessageState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is MessageStateAction -> reduceValue(action)
            is ErrorAction -> {
                val error = action.payload
                // Errors raised by any other source leave the message state untouched.
                if (error.from is PostMessageActionCreator) {
                    // Only NetworkError leads to Error; bad request, forbidden, server,
                    // unavailable, unknown, unauthorized, payment required and not found all clear
                    // the state.
                    when (error) {
                        is ApiErrorPayload.BadRequestError,
                        is ApiErrorPayload.ForbiddenError,
                        is ApiErrorPayload.InternalServerError,
                        is ApiErrorPayload.HttpUnavailableError -> reduceValue(MessageStateAction(MessageState.Cleared))
                        is ApiErrorPayload.NetworkError -> reduceValue(MessageStateAction(MessageState.Error))
                        is ApiErrorPayload.UnknownError,
                        is ApiErrorPayload.UnauthorizedError,
                        is ApiErrorPayload.PaymentRequiredError,
                        is ApiErrorPayload.NotFoundError -> reduceValue(MessageStateAction(MessageState.Cleared))
                    }
                }
            }
        }
    }
}
