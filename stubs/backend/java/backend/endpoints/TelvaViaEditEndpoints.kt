// Part of the backend stand-in (see backend.BackendServer): one business card to edit (api.BizCardsApi.getTelvaViaRx,
// GET bizCards/{id}) and its edit saved (api.BizCardsApi.updateTelvaViaRx, PATCH bizCards/{id}), on the "bizCards"
// record. The sent card is checked as a registered one is (BizCardEndpoints); its text fields and address replace the
// record's (an empty field is dropped). A card that is not in the table is not found; only the card's owner may save it.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.util.Date

class TelvaViaEditEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")

        backend.route("GET", "bizCards/{id}") { call ->
            val id = call.param("id")
            val card = cards[id] ?: return@route Reply.notFound("bizCard", id)
            Reply.ok(mapOf("item" to answer(card)))
        }

        backend.route("PATCH", "bizCards/{id}") { call ->
            val id = call.param("id")
            val card = cards[id] ?: return@route Reply.notFound("bizCard", id)
            if (card["userId"] != call.userId) return@route Reply.error(403, "FORBIDDEN", "not your card")
            @Suppress("UNCHECKED_CAST")
            val body = call.json(backend.store) as? Map<String, Any?>
                ?: return@route Reply.error(400, "INVALID_PARAMETER", "no card")
            BizCardEndpoints().invalidField(body)?.let { return@route it }
            for (field in BizCardEndpoints.TEXT_FIELDS) {
                val text = body[field] as? String
                if (text.isNullOrEmpty()) card.remove(field) else card[field] = text
            }
            @Suppress("UNCHECKED_CAST")
            val address = (body["address"] as? Map<String, Any?>)?.filterValues { it is String && it.isNotEmpty() }
            if (address.isNullOrEmpty()) card.remove("address") else card["address"] = address
            (body["exchangeDate"] as? String)?.takeIf { it.isNotEmpty() }?.let { card["exchangeDate"] = it }
            card["lastUpdateTime"] = BizCardEndpoints.TIME.format(Date())
            Reply.ok(mapOf("item" to answer(card) + ("isEcardExchanged" to false)))
        }
    }

    /** The record as a card: the flags and times it doesn't hold answer as an available card's. */
    private fun answer(card: Map<String, Any?>): Map<String, Any?> {
        val registered = card["registeredTime"] ?: "1970-01-01T00:00:00Z"
        return mapOf(
            "entryStatus" to "AVAILABLE", "newsSource" to "NONE", "registeredTime" to registered, "lastUpdateTime" to registered,
            "transferredToSalesforce" to false, "updatable" to true,
        ) + BizCardEndpoints.FLAGS.associateWith { false } + (card - "userId").filterValues { it != null }
    }
}
