package app.ui.dialog

/**
 * The kind of failed API call that the contact message screens report in an error dialog.
 */
enum class ApiErrorType {
    API_ERROR_403,
    API_ERROR_404,
    API_ERROR_OTHER,
    NETWORK_ERROR,
    UNKNOWN_ERROR,
}

// The same kinds under the name the message input's effects carry.
typealias WelrerioApiErrorType = ApiErrorType
