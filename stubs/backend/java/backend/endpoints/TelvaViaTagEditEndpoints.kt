// Part of the backend stand-in (see backend.BackendServer): adding tags to business cards and taking them off
// (api.BizCardsApi.addTagsToBizCardsRx / removeTagsFromBizCardsRx, POST bizCards/addTags and bizCards/removeTags,
// form fields "telvaViaIds[]" and "tagIds[]"). A card's tags are the "bizCardTags" records {"bizCardId", "tagId"}
// under "card/tag", the same ones GET bizCards/{id}/tags reads. An unknown card or tag is not found and changes
// nothing.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class TelvaViaTagEditEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        val tags = backend.store.table("tags")
        val cardTags = backend.store.table("bizCardTags")
        for ((path, adding) in listOf("bizCards/addTags" to true, "bizCards/removeTags" to false)) {
            backend.route("POST", path) { call ->
                val cardIds = call.form["telvaViaIds[]"].orEmpty()
                val tagIds = call.form["tagIds[]"].orEmpty()
                if (cardIds.isEmpty() || tagIds.isEmpty()) throw BadRequest("telvaViaIds[] and tagIds[] are required")
                cardIds.firstOrNull { cards[it] == null }?.let { return@route Reply.notFound("bizCard", it) }
                tagIds.firstOrNull { tags[it] == null }?.let { return@route Reply.notFound("tag", it) }
                for (cardId in cardIds) for (tagId in tagIds) {
                    if (adding) cardTags["$cardId/$tagId"] = mutableMapOf("bizCardId" to cardId, "tagId" to tagId)
                    else cardTags.remove("$cardId/$tagId")
                }
                Reply.noContent()
            }
        }
    }
}
