package app.model.company

/**
 * The kind of the last network error that NetworkErrorStore holds; observers read the ordinal
 * (5 is an internal server error, 6 an unavailable service).
 */
enum class NetworkErrorType {
    BAD_REQUEST_ERROR,
    UNAUTHORIZED_ERROR,
    PAYMENT_REQUIRED_ERROR,
    FORBIDDEN_ERROR,
    NOT_FOUND_ERROR,
    INTERNAL_SERVER_ERROR,
    HTTP_UNAVAILABLE_ERROR,
    UNKNOWN_ERROR,
    NETWORK_ERROR,
}
