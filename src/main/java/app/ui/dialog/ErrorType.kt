package app.ui.dialog

/**
 * The kind of failure an error dialog reports; showErrorDialog picks its message from it.
 */
enum class ErrorType {
    API_403,
    API_404,
    API_OTHER_AND_NETWORK,
    API_OTHER,
    UNKNOWN,
}
