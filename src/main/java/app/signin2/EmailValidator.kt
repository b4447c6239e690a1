package app.signin2

/**
 * The results of checking an email address on the sign-in screen.
 */
class EmailValidator {
    enum class ValidationResult {
        SUCCESS,
        ERROR_EMPTY_EMAIL,
        ERROR_INVALID_EMAIL_FORMAT,
    }
}
