package api

import com.welrerio.domain.entity.Twilio
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The server's Twilio voice endpoints, as TwilioVoiceChecker holds them; it calls none of them
 * itself. The outgoing call and the push token registration read the caller's access token and the
 * callee's voice identity through them.
 */
interface TwilioVoiceApi {
    @GET("twilio/access_token")
    suspend fun fetchAccessToken(): Twilio.AccessToken

    @GET("users/{id}/twilio/identity")
    suspend fun fetchIdentity(@Path("id") userId: String): Twilio.Identity
}
