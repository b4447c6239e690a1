/*
 * Reports unregistration outcomes through output.j, using the same results as registration:
 * RegistrationDone on success and RegistrationRetry with the exception message on error.
 */
package voice

import com.twilio.voice.RegistrationException
import com.twilio.voice.UnregistrationListener
import voiceresult.RegistrationResult
import uc0.i_2

class UnregisterCallback(
    val output: i_2
) : UnregistrationListener {

    override fun onUnregistered(accessToken: String?, fcmToken: String?) {
        output.j(RegistrationResult.RegistrationDone)
    }

    override fun onError(
        registrationException: RegistrationException?,
        accessToken: String?,
        fcmToken: String?
    ) {
        // The exception itself may be null here, and then the retry carries a null message.
        output.j(RegistrationResult.RegistrationRetry(registrationException?.message))
    }
}
