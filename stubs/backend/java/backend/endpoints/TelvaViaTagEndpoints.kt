// Part of the backend stand-in (see backend.BackendServer): the tags on one business card
// (api.BizCardsApi.getTelvaViaTags, GET bizCards/{id}/tags). A card's tags are the "bizCardTags" records
// {"bizCardId", "tagId"}; the reply holds those of the "tags" records whose "scope" matches the query and, unless
// the query asks for ALL, whose "shareType" matches too. A card that is not in the "bizCards" table is not found.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class TelvaViaTagEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        val tags = backend.store.table("tags")
        val cardTags = backend.store.table("bizCardTags")
        backend.route("GET", "bizCards/{id}/tags") { call ->
            val id = call.param("id")
            if (cards[id] == null) return@route Reply.notFound("bizCard", id)
            val scope = call.queryParam("scope")
            val shareType = call.queryParam("shareType")
            val tagIds = cardTags.values.filter { it["bizCardId"] == id }.map { it["tagId"] }.toSet()
            Reply.ok(mapOf("items" to tags.values.filter {
                it["id"] in tagIds && it["scope"] == scope && (shareType == "ALL" || it["shareType"] == shareType)
            }))
        }
    }
}
