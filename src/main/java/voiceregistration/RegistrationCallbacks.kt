/*
 * Turns Twilio's registration and unregistration listeners into coroutine results. Each callback
 * class holds one continuation and resumes it with Success, or with a Failure that carries the
 * Twilio exception, so a suspended caller receives a RegistrationResult.
 */
package voiceregistration

import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.UnregistrationListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import voiceresult.RegistrationResult

/** Resumes [continuation] with the outcome of one Twilio registration. */
class RegisterCallback(private val continuation: Continuation<RegistrationResult>) : RegistrationListener {
    /**
     * The tokens are not passed on. A continuation can be resumed only once, so each instance
     * serves one attempt.
     */
    override fun onRegistered(accessToken: String, fcmToken: String) {
        continuation.resume(RegistrationResult.Success)
    }

    override fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String) {
        continuation.resume(RegistrationResult.Failure(registrationException))
    }
}

/** Resumes [continuation] with the outcome of one Twilio unregistration. */
class UnregisterCallback(private val continuation: Continuation<RegistrationResult>) : UnregistrationListener {
    override fun onUnregistered(accessToken: String?, fcmToken: String?) {
        continuation.resume(RegistrationResult.Success)
    }

    /**
     * Unregistration hands over nullable tokens, unlike registration, and they are ignored either
     * way.
     */
    override fun onError(registrationException: RegistrationException, accessToken: String?, fcmToken: String?) {
        continuation.resume(RegistrationResult.Failure(registrationException))
    }
}
