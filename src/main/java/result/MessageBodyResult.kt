package result

import message.MessageBody

/** The outcome of posting a message to a thread: the posted message, or why it failed. */
sealed class MessageBodyResult {
    data class Success(val messageBody: MessageBody) : MessageBodyResult()

    data object NetworkError : MessageBodyResult()

    data object BadRequest : MessageBodyResult()

    data object Forbidden : MessageBodyResult()

    data object NotFound : MessageBodyResult()

    data object InternalServerError : MessageBodyResult()

    data object UnexpectedError : MessageBodyResult()
}
