package app.result

/**
 * How saving an edited contact message failed, as the contact message list tells it in a dialog
 * (from [MentionApiResult.ApiError2]): a 400 is a client error, a 500 a server error, Unknown any
 * other failure; Unavailable is a message with inline mentions, which can't be edited here.
 */
enum class MessageResponse {
    ClientError,
    Forbidden,
    NotFound,
    NetworkError,
    ServerError,
    Unknown,
    Unavailable,
}
