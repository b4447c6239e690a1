package twilio

import com.welrerio.domain.entity.Twilio
import com.twilio.voice.Voice
import kotlinx.coroutines.delay
import voiceregistration.RegisterCallback
import voiceregistration.TwilioRegistrationManager
import voiceregistration.UnregisterCallback
import voiceresult.RegistrationResult
import kotlin.coroutines.suspendCoroutine

class TwilioTokenRegister(private val twilioRegistrationManager: TwilioRegistrationManager) {

    // Tries up to five times, waiting one second after each failed attempt.
    suspend fun register(accessToken: Twilio.AccessToken, fcmToken: String) {
        repeat(5) {
            // Suspends until the callback resumes the continuation with a success or failure.
            val result = suspendCoroutine<RegistrationResult> { continuation ->
                Voice.register(accessToken.accessToken, Voice.RegistrationChannel.FCM, fcmToken, RegisterCallback(continuation))
            }

            // A failed fifth attempt still waits one second, then returns without throwing, so
            // callers cannot tell this from success.
            when (result) {
                is RegistrationResult.Success -> return@register
                is RegistrationResult.Failure -> delay(1000L)
            }
        }
    }

    // Tries up to five times, waiting one second after each failed attempt.
    suspend fun unregister(accessToken: Twilio.AccessToken, fcmToken: String) {
        repeat(5) {
            val result = suspendCoroutine<RegistrationResult> { continuation ->
                Voice.unregister(accessToken.accessToken, Voice.RegistrationChannel.FCM, fcmToken, UnregisterCallback(continuation))
            }

            // Same rule as register: after five failures the function returns normally.
            when (result) {
                is RegistrationResult.Success -> return@unregister
                is RegistrationResult.Failure -> delay(1000L)
            }
        }
    }
}
