package app.error

/**
 * Shows an API error's message to the user (ApiErrorMessageHandler shows it as a toast).
 */
interface ErrorMessageHandler {
    fun showToast(messageId: Int, length: ToastLength)

    enum class ToastLength {
        SHORT,
        LONG,
    }
}
