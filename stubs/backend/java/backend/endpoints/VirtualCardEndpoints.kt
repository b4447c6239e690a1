// Part of the backend stand-in (see backend.BackendServer): the signed-in user's virtual card URL and its exchanges
// (api.VirtualCardApi). The card is the "myEcards" record under the user's id (see MyVirtualCardEndpoints); sharing it
// issues an exchange URL with its limits, kept on the card as "ecardUrl" (its token in "ecardTokens"), and
// unsharing removes it. The URL limits offered are the "ecardLimitations" record under the user's id, else the
// service's choices. Exchange histories are the "ecardExchangeHistories" records keyed "<userId>/<id>"; the URL's
// notification settings the "ecardNotificationSettings" record under the user's id (all on until the user sets them).
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class VirtualCardEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("myEcards")
        val tokens = backend.store.table("ecardTokens")
        val limitations = backend.store.table("ecardLimitations")
        val histories = backend.store.table("ecardExchangeHistories")
        val notificationSettings = backend.store.table("ecardNotificationSettings")

        fun ownCard(userId: String, id: String): MutableMap<String, Any?>? = cards[userId]?.takeIf { it["id"] == id }

        backend.route("GET", "myEcards/activity") { call ->
            val card = cards[call.userId!!] ?: return@route Reply.notFound("myEcard", call.userId!!)
            Reply.ok(mapOf("hasShared" to (card["hasShared"] == true)))
        }

        backend.route("GET", "myEcards/limitation") { call ->
            val limits = limitations[call.userId!!]
            Reply.ok(mapOf(
                "maxReceivingCounts" to mapOf("counts" to (limits?.get("counts") ?: listOf(1, 5, 10, 0)), "restrictedByAdmin" to (limits != null)),
                "expirations" to mapOf("expirations" to (limits?.get("expirations") ?: listOf(1, 7, 30, 0)), "restrictedByAdmin" to (limits != null)),
            ))
        }

        backend.route("POST", "myEcards/{id}/share") { call ->
            val card = ownCard(call.userId!!, call.param("id")) ?: return@route Reply.notFound("myEcard", call.param("id"))
            val maxReceivingCount = call.field("maxReceivingCount").toInt()
            val expirationDays = call.field("expiration").toInt()
            val token = UUID.randomUUID().toString()
            tokens[token] = mutableMapOf("userId" to call.userId, "ecardId" to card["id"])
            val url = mapOf(
                "ecardUrl" to "https://ap.service.example/virtual_cards/${card["id"]}?token=$token",
                "receivedCount" to 0,
                "maxReceivingCount" to maxReceivingCount.takeIf { it > 0 },
                "expirationDateTime" to expirationDays.takeIf { it > 0 }?.let {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(Date(System.currentTimeMillis() + it * 86_400_000L))
                },
            )
            card["ecardUrl"] = url
            card["hasShared"] = true
            Reply.ok(url)
        }

        backend.route("POST", "myEcards/{id}/unshare") { call ->
            val card = ownCard(call.userId!!, call.param("id")) ?: return@route Reply.notFound("myEcard", call.param("id"))
            (card.remove("ecardUrl") as? Map<*, *>)?.let { url -> tokens.remove((url["ecardUrl"] as String).substringAfter("token=")) }
            Reply.noContent()
        }

        val notificationKeys = listOf("isEcardSecurityNotificationEnabled", "isRepliedEcardNotificationEnabled", "isReceivedOwnEcardNotificationEnabled")
        backend.route("GET", "ecards/settings/notification") { call ->
            val setting = notificationSettings[call.userId!!]
            Reply.ok(notificationKeys.associateWith { setting?.get(it) ?: true })
        }

        backend.route("PATCH", "ecards/settings/notification") { call ->
            notificationSettings[call.userId!!] = notificationKeys.associateWith<String, Any?> { call.field(it).toBoolean() }.toMutableMap()
            Reply.noContent()
        }

        backend.route("GET", "ecards/exchangeHistories") { call ->
            val items = histories.filterKeys { it.startsWith("${call.userId}/") }.values.toList()
            Reply.ok(mapOf("hasNext" to false, "items" to items))
        }
    }
}
