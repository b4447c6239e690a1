/*
 * Turns registration outcomes into RegistrationResult values passed to output.j: success becomes
 * RegistrationDone, and any error becomes RegistrationRetry carrying the exception message.
 */
package voice

import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import voiceresult.RegistrationResult
import uc0.i_2

class RegisterCallback(
    val output: i_2
) : RegistrationListener {

    override fun onRegistered(accessToken: String, fcmToken: String) {
        output.j(RegistrationResult.RegistrationDone)
    }

    override fun onError(
        registrationException: RegistrationException,
        accessToken: String,
        fcmToken: String
    ) {
        // The message may be null and is passed on unchanged.
        output.j(RegistrationResult.RegistrationRetry(registrationException.message))
    }
}
