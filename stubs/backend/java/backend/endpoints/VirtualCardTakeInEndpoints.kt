// Part of the backend stand-in (see backend.BackendServer): taking in a virtual card received by link
// (api.VirtualCardApi.takeInVirtualCard, POST ecards/{ecardToken}/takeIn). The token is the one a user's shared URL
// holds ("ecardTokens" and the card's "ecardUrl", see VirtualCardEndpoints). Taking it in makes the sharer's card
// ("myEcards") the taker's: a "bizCards" record (with the taker's "userId") of a new "persons" record with the card's
// name, company, department and title, owned by the taker; the URL counts the receipt ("receivedCount"). The answer is
// the new card's id and a token to send the taker's card back with (kept in "ecardReplyTokens"). A token that no shared
// URL holds, or whose URL is past its expiry or its receiving count, is refused with 403 INVALID_ECARD_TOKEN.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.util.Date
import java.util.UUID

class VirtualCardTakeInEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        backend.route("POST", "ecards/{ecardToken}/takeIn") { call ->
            takeIn(backend, call.param("ecardToken"), call.userId!!, call.fieldOrNull("exchangeId"))
                ?.let { (cardId, replyToken) -> Reply.ok(mapOf("id" to cardId, "replyEcardInWelrerioToken" to replyToken)) }
                ?: Reply.error(403, "INVALID_ECARD_TOKEN", "the card's link is not shared or has expired", field = "ecardToken")
        }
    }

    companion object {
        /**
         * [userId] takes in the card that the shared URL's [token] holds: the new card's id and the token to send the
         * taker's card back with; null when no shared URL holds the token, or its URL is past its expiry or its count.
         */
        fun takeIn(backend: BackendServer, token: String, userId: String, exchangeId: String?): Pair<String, String>? {
            val tokens = backend.store.table("ecardTokens")
            val card = tokens[token]?.let { shared -> backend.store.table("myEcards")[shared["userId"]]?.takeIf { it["id"] == shared["ecardId"] } }
            val url = card?.get("ecardUrl") as? Map<*, *>
            val received = (url?.get("receivedCount") as? Number)?.toInt() ?: 0
            val expired = (url?.get("expirationDateTime") as? String)?.let { BizCardEndpoints.TIME.parse(it).before(Date()) } ?: false
            val used = (url?.get("maxReceivingCount") as? Number)?.let { received >= it.toInt() } ?: false
            if (url == null || (url["ecardUrl"] as String).substringAfter("token=") != token || expired || used) return null
            card["ecardUrl"] = url + ("receivedCount" to received + 1)

            val cardId = holdCard(backend, card, userId)
            val replyToken = UUID.randomUUID().toString()
            backend.store.table("ecardReplyTokens")[replyToken] = mutableMapOf("userId" to userId, "exchangeId" to exchangeId, "toUserId" to tokens[token]!!["userId"])
            return cardId to replyToken
        }

        /** Makes the virtual [card] one that [userId] holds: a "bizCards" record of a new "persons" record; its id. */
        fun holdCard(backend: BackendServer, card: Map<String, Any?>, userId: String): String {
            val now = BizCardEndpoints.TIME.format(Date())
            val cardId = "card-" + UUID.randomUUID()
            val personId = "person-" + UUID.randomUUID()
            val details = listOf("lastName", "firstName", "companyName", "departmentName", "title").associateWith { card[it] }
            backend.store.table("bizCards")[cardId] =
                (details + mapOf("id" to cardId, "userId" to userId, "personId" to personId, "registeredTime" to now)).toMutableMap()
            backend.store.table("persons")[personId] = (details + mapOf(
                "id" to personId,
                "personViewerLink" to "https://ap.service.example/persons/$personId",
                "isEcardExchanged" to true,
                "isResigned" to false,
                "owner" to mapOf(
                    "userId" to userId,
                    "userName" to backend.store.account(userId)?.name,
                    "telvaVia" to mapOf("telvaViaId" to cardId, "newsSourceType" to "NONE", "entryStatus" to "AVAILABLE", "lastUpdateTime" to now),
                ),
            )).toMutableMap()
            return cardId
        }
    }
}
