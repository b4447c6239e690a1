// Part of the backend stand-in (see backend.BackendServer): one business card with what its detail screen shows
// (api.BizCardsApi.getTelvaViaRelatedItemsRx, GET bizCards/{id}/relatedItems), read from the "bizCards" record: its
// fields, its memo, the names of its tags (the "bizCardTags" records {"bizCardId", "tagId"} over the "tags" records)
// and its owner's name. A card that is not in the table is not found; a card owned outside the signed-in user's
// company is forbidden.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class TelvaViaDetailEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        val tags = backend.store.table("tags")
        val cardTags = backend.store.table("bizCardTags")

        backend.route("GET", "bizCards/{id}/relatedItems") { call ->
            val id = call.param("id")
            val card = cards[id] ?: return@route Reply.notFound("bizCard", id)
            val owner = (card["userId"] as? String)?.let { backend.store.account(it) }
            val me = call.userId?.let { backend.store.account(it) }
            if (owner == null || owner.companyId != me?.companyId) return@route Reply.error(403, "FORBIDDEN", "not a card of your company")
            val tagIds = cardTags.values.filter { it["bizCardId"] == id }.map { it["tagId"] }.toSet()
            Reply.ok(mapOf(
                "personId" to "", "entryStatus" to "AVAILABLE", "newsSourceType" to "NONE", "isEcardExchanged" to false,
                "lastUpdateTime" to card["registeredTime"], "address" to emptyMap<String, Any?>(),
            ) + (card - "userId").filterValues { it != null } + mapOf(
                "tags" to tags.values.filter { it["id"] in tagIds }.map { mapOf("name" to it["name"]) },
                "owner" to mapOf("userId" to owner.userId, "userName" to owner.name, "departmentName" to ""),
            ))
        }
    }
}
