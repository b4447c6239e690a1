// Part of the backend stand-in (see backend.BackendServer): a virtual card made from one of the user's business cards
// (api.VirtualCardApi.createVirtualCard, POST myEcards with the card's telvaViaId). The card is the "bizCards" record
// of that id, which must be the user's own; its name, company, department, title, contacts and address become the
// user's "myEcards" record (see MyVirtualCardEndpoints) under a new id, replacing the one the user had.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.util.UUID

class VirtualCardRegistrationEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        val ecards = backend.store.table("myEcards")

        backend.route("POST", "myEcards") { call ->
            val telvaViaId = call.field("telvaViaId")
            val card = cards[telvaViaId] ?: return@route Reply.notFound("bizCard", telvaViaId)
            if (card["userId"] != call.userId) return@route Reply.error(403, "FORBIDDEN", "not your card")
            val ecard = (BizCardEndpoints.TEXT_FIELDS + "address" + "countryCode")
                .associateWith { card[it] }.filterValues { it != null }.toMutableMap()
            ecard["id"] = UUID.randomUUID().toString()
            ecard["telvaViaId"] = telvaViaId
            ecard["hasShared"] = false
            ecards[call.userId!!] = ecard
            Reply.ok(ecard)
        }
    }
}
