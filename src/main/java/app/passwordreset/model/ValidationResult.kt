package app.passwordreset.model

/**
 * Result of checking the new-password form before it is sent.
 */
sealed class ValidationResult {
    data object Valid : ValidationResult()
    data class Invalid(val errorType: ErrorType) : ValidationResult()
}
