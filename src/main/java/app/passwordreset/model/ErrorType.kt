package app.passwordreset.model

/**
 * The first check of the new-password form that fails.
 */
enum class ErrorType {
    PASSWORD_EMPTY,
    CONFIRM_PASSWORD_EMPTY,
    PASSWORD_NOT_MATCH,
}
