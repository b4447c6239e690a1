// Part of the backend stand-in (see backend.BackendServer): deletes one business card (api.BizCardsApi.deleteTelvaViaRx,
// DELETE bizCards/{id}) from the "bizCards" table, with its "bizCardTags" records. A card that is not in the table is
// not found; only the card's owner may delete it.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class TelvaViaDeleteEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        val cardTags = backend.store.table("bizCardTags")

        backend.route("DELETE", "bizCards/{id}") { call ->
            val id = call.param("id")
            val card = cards[id] ?: return@route Reply.notFound("bizCard", id)
            if (card["userId"] != call.userId) return@route Reply.error(403, "FORBIDDEN", "not your card")
            cards.remove(id)
            cardTags.values.removeIf { it["bizCardId"] == id }
            Reply.noContent()
        }
    }
}
