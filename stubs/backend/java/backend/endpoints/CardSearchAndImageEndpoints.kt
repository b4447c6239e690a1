// Part of the backend stand-in (see backend.BackendServer): the recently viewed cards that the card search shows while
// its query is empty (api.BizCardsApi.getViewedBizCardsRx, GET bizCards/viewed), and a card's image as the image
// loader reads it (GET bizCards/{id}/image with size and side; the loader sends no token). The signed-in user's views are the
// "viewedBizCards" records ("userId", "bizCardId", "viewedAt"); each names a card of the "bizCards" table. The scope is
// one user's cards (scopeType USER, scopeId the owner) or the cards of the signed-in user's company (ALL); the newest
// view comes first, each card once, with its owner's name. A card's images are the "bizCardImages" records, keyed by
// card id and side ("card-1/FRONT"), whose "image" holds the JPEG or PNG bytes; a side with none is not found.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class CardSearchAndImageEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        val views = backend.store.table("viewedBizCards")
        val images = backend.store.table("bizCardImages")

        backend.route("GET", "bizCards/viewed") { call ->
            val companyId = call.userId?.let { backend.store.account(it) }?.companyId
            val inScope: (Map<String, Any?>) -> Boolean = when (call.queryParam("scopeType")) {
                "USER" -> { card -> card["userId"] == call.queryParam("scopeId") }
                "ALL" -> { card -> (card["userId"] as? String)?.let { backend.store.account(it) }?.companyId == companyId }
                else -> throw BadRequest("scopeType is missing")
            }
            val viewed = views.values.filter { it["userId"] == call.userId }
                .sortedByDescending { (it["viewedAt"] as? Number)?.toLong() ?: 0L }
                .mapNotNull { cards[it["bizCardId"] as? String] }
                .distinct()
                .filter(inScope)
            Reply.ok(viewed.map { card ->
                val owner = (card["userId"] as? String)?.let { backend.store.account(it) }
                mapOf("isResigned" to false, "isEcardExchanged" to false, "entryStatus" to "AVAILABLE",
                    "owner" to owner?.let { mapOf("id" to it.userId, "name" to it.name, "mainDepartment" to mapOf("id" to "", "name" to "")) }) +
                    (card - "userId").filterValues { it != null }
            })
        }

        backend.route("GET", "bizCards/{id}/image", public = true) { call ->
            val side = call.queryParam("side") ?: throw BadRequest("side is missing")
            val image = images["${call.param("id")}/$side"]?.get("image") as? ByteArray
                ?: return@route Reply.notFound("bizCardImage", call.param("id"))
            Reply(200, image, mapOf("Content-Type" to "image/jpeg"))
        }
    }
}
