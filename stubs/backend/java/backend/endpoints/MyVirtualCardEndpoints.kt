// Part of the backend stand-in (see backend.BackendServer): the signed-in user's own virtual card (api.VirtualCardApi,
// "myEcards"): the "myEcards" record under the user's id (id, lastName, firstName, companyName, ...); a user without
// one is answered not found, which the app reads as "no virtual card yet".
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class MyVirtualCardEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("myEcards")

        backend.route("GET", "myEcards") { call ->
            val card = cards[call.userId!!] ?: return@route Reply.notFound("myEcard", call.userId!!)
            Reply.ok(card)
        }
    }
}
