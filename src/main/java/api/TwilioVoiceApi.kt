package api

import com.welrerio.domain.entity.Twilio

/**
 * The server's Twilio voice endpoints, as TwilioVoiceChecker holds them; it calls none of them
 * itself. The outgoing call and the push token registration read the caller's access token and the
 * callee's voice identity through them.
 */
interface TwilioVoiceApi {
    suspend fun fetchAccessToken(): Twilio.AccessToken

    suspend fun fetchIdentity(userId: String): Twilio.Identity
}
