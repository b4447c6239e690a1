// Part of the backend stand-in (see backend.BackendServer): the signed-in user's business cards as callers
// (api.BizCardsApi.getTelvaViaCallers), which the caller-cache sync worker stores for incoming-call lookups.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class TelvaViaCallerEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        // Every card the user holds, with the name, company and phone fields the cache keeps.
        backend.route("GET", "bizcards/callers") { call ->
            Reply.ok(
                cards.filterValues { it["userId"] == call.userId }.map { (id, card) ->
                    mapOf(
                        "telvaViaId" to id,
                        "personId" to (card["personId"] ?: id),
                        "lastName" to card["lastName"],
                        "firstName" to card["firstName"],
                        "companyName" to card["companyName"],
                        "departmentName" to card["departmentName"],
                        "tel" to card["tel"],
                        "secondTel" to card["secondTel"],
                        "mobile" to card["mobile"],
                        "lastUpdateTime" to card["lastUpdateTime"],
                    )
                },
            )
        }
    }
}
