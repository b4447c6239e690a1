// Part of the backend stand-in (see backend.BackendServer): the Twilio voice calls (api.TwilioVoiceApi). The signed-in
// user's access token is issued on first ask and kept in "twilioAccessTokens" under the user's id; a user's voice
// identity is "user-<id>". A colleague unknown to the "users" records is refused as not found.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.util.UUID

class TwilioVoiceEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val users = backend.store.table("users")
        val tokens = backend.store.table("twilioAccessTokens")

        fun identityOf(userId: String) = "user-$userId"

        backend.route("GET", "twilio/access_token") { call ->
            val userId = call.userId!!
            val token = synchronized(tokens) {
                tokens.getOrPut(userId) { mutableMapOf("accessToken" to UUID.randomUUID().toString()) }
            }
            Reply.ok(mapOf("accessToken" to token["accessToken"], "identity" to identityOf(userId)))
        }
        backend.route("GET", "users/{id}/twilio/identity") { call ->
            val id = call.param("id")
            if (id != call.userId && id !in users) Reply.notFound("user", id)
            else Reply.ok(mapOf("identity" to identityOf(id)))
        }
    }
}
