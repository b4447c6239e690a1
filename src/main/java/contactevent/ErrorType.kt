package contactevent

/**
 * The error the contact detail screen reports in a dialog: an unknown failure, or a network or API
 * failure.
 */
enum class ErrorType {
    ErrorMessage,
    NetworkAndApiError,
}
