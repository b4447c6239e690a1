package voiceresult

/** How one Twilio registration or unregistration attempt ended. */
sealed class RegistrationResult {
    object Success : RegistrationResult()
    data class Failure(val exception: Exception) : RegistrationResult()
}
