/*
 * Turns message sending progress into the thread screen's state. MessageState actions dispatched
 * by SendMessageUseCase map one to one onto MessageThreadState values, and API errors raised by
 * that use case map onto error states. Every other action is ignored.
 */
package app.message2

import event.Action
import app.action.ErrorAction
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import com.welrerio.flux.core.network.ApiErrorPayload
import contactmessage.MessageThreadState

class MessageStateStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) : FluxStore<MessageThreadState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        // The inner when is an expression, so it must cover each MessageState subtype, and the
        // mapped value is then stored through also.
        when (action) {
            is MessageState -> when (action) {
                is MessageState.InputError.OverCharacterCount -> MessageThreadState.RetryableError.RetryableServerError
                is MessageState.InputError.OverMentionedCount -> MessageThreadState.RetryableError.RetryableClientError
                MessageState.Loading -> MessageThreadState.Loading
                is MessageState.NewMessageState.NewMessageThread -> MessageThreadState.NewMessageState.NewMessageThread
                is MessageState.NewMessageState.NewReplyMessage -> MessageThreadState.NewMessageState.NewReplyMessage
            }.also {
                setState(it)
            }
            is ErrorAction -> {
                // Only failures from SendMessageUseCase count, so errors from other action
                // creators on the same dispatcher cannot change this state.
                if (action.payload.from !is SendMessageUseCase) return
                // NetworkError and NotFoundError get their own states, and each other error kind,
                // such as UnauthorizedError, becomes ApiError.
                when (action.payload) {
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.ForbiddenError,
                    is ApiErrorPayload.InternalServerError,
                    is ApiErrorPayload.HttpUnavailableError -> MessageThreadState.ApiError
                    is ApiErrorPayload.NetworkError -> MessageThreadState.NetworkError
                    is ApiErrorPayload.NotFoundError -> MessageThreadState.NotFound
                    is ApiErrorPayload.UnknownError,
                    is ApiErrorPayload.UnauthorizedError,
                    is ApiErrorPayload.PaymentRequiredError -> MessageThreadState.ApiError
                }.also {
                    setState(it)
                }
            }
        }
    }
}
