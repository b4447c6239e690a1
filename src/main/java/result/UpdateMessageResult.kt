package result

import message.MessageBody

/**
 * The outcome of editing a message: the edited message, or why it failed. A refused inline mention
 * has its own case; any other refusal is Failure.
 */
sealed class UpdateMessageResult {
    data class Success(val messageBody: MessageBody) : UpdateMessageResult()

    data object NetworkError : UpdateMessageResult()

    data object UnsupportedInlineMention : UpdateMessageResult()

    data object Failure : UpdateMessageResult()

    data object Forbidden : UpdateMessageResult()

    data object NotFound : UpdateMessageResult()

    data object InternalServerError : UpdateMessageResult()

    data object UnexpectedError : UpdateMessageResult()
}
