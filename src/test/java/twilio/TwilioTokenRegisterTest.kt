package twilio

import com.twilio.voice.Voice
import com.welrerio.domain.entity.Twilio
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import voiceregistration.TwilioRegistrationManager

/**
 * In-app calls: the device's push token is registered with the voice service for the user's
 * access token on sign-in and removed again on sign-out.
 */
class TwilioTokenRegisterTest {

    @Test
    fun registerThenUnregisterTheDeviceToken() = runBlocking {
        val register = TwilioTokenRegister(TwilioRegistrationManager())
        val token = Twilio.AccessToken("access-1", "user-1")

        register.register(token, "fcm-1")
        assertTrue(("access-1" to "fcm-1") in Voice.registrations())

        register.unregister(token, "fcm-1")
        assertFalse(("access-1" to "fcm-1") in Voice.registrations())
    }
}
