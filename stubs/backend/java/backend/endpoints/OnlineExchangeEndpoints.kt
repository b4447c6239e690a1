// Part of the backend stand-in (see backend.BackendServer): the online card exchange token
// (com.welrerio.data.network.MyDorviRiaApi, an absolute path outside the API root). An exchange code held in the
// "exchangeCodes" table is traded once for a new token, kept in "exchangeTokens"; any other code is refused.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply
import java.util.UUID

class OnlineExchangeEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val codes = backend.store.table("exchangeCodes")
        val tokens = backend.store.table("exchangeTokens")
        backend.route("POST", "/welrerio_online_exchange/eight_exchange_tokens/") { call ->
            val body = call.json(backend.store) as? Map<*, *> ?: throw BadRequest("a JSON body is expected")
            val code = body["exchange_code"] as? String ?: throw BadRequest("exchange_code is missing")
            codes.remove(code) ?: return@route Reply.error(400, "INVALID_EIGHT_EXCHANGE_TOKEN", "unknown exchange code", field = "exchange_code")
            val token = UUID.randomUUID().toString()
            tokens[token] = mutableMapOf("userId" to call.userId, "exchangeCode" to code)
            Reply.ok(mapOf("eight_exchange_token" to token))
        }
    }
}
