// Part of the backend stand-in (see backend.BackendServer): what the notification jobs call besides the list and the
// setting. The device's push token (api.AccountsApi `accounts/me/notificationToken`): POST keeps the posted "token"
// field under the user's id in the "notificationTokens" table, DELETE removes it. The cards of a resignation
// notification (api.BizCardsApi.resignBizCards, POST `bizCards/resignation`): the user's cards of the "bizCards"
// table among the posted "telvaViaIds", in the order asked.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class NotificationJobEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val tokens = backend.store.table("notificationTokens")
        val cards = backend.store.table("bizCards")
        backend.route("POST", "accounts/me/notificationToken") { call ->
            tokens[call.userId!!] = mutableMapOf("token" to call.field("token"))
            Reply.noContent()
        }
        backend.route("DELETE", "accounts/me/notificationToken") { call ->
            tokens.remove(call.userId!!)
            Reply.noContent()
        }
        backend.route("POST", "bizCards/resignation") { call ->
            @Suppress("UNCHECKED_CAST")
            val ids = ((call.json(backend.store) as? Map<String, Any?>)?.get("telvaViaIds") as? List<String>)
                ?: throw BadRequest("telvaViaIds is missing")
            Reply.ok(ids.mapNotNull { id -> cards[id]?.takeIf { it["userId"] == call.userId }?.minus("userId") })
        }
    }
}
