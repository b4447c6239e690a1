package virtualcard.state

/**
 * Registering a card as the user's virtual card: Loading, Notify with whether the card is locked
 * for notification, Idle when done; or the failure the store made of an API error.
 */
sealed class RegisterState {
    object Loading : RegisterState()
    data class Notify(val notifyLock: Boolean) : RegisterState()
    object Idle : RegisterState()
    object NetworkFailure : RegisterState()
    object Forbidden : RegisterState()
    object UnexpectedError : RegisterState()
}
