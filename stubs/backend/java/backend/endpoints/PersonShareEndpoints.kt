// Part of the backend stand-in (see backend.BackendServer): a person's own cards as the person share sheet reads them
// (api.PersonApi.getOwnBizCards, GET persons/{id}/ownBizCards): the "bizCards" records whose "personId" is the person,
// each answered as held with its id as "telvaViaId" (a card's flags the record doesn't hold answer as an available, unshared
// card's) and its "tags": the "tags" records its "bizCardTags" records {"bizCardId", "tagId"} name. A person must be held
// in the "persons" table.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class PersonShareEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val persons = backend.store.table("persons")
        val cards = backend.store.table("bizCards")
        val tags = backend.store.table("tags")
        val cardTags = backend.store.table("bizCardTags")

        backend.route("GET", "persons/{id}/ownBizCards") { call ->
            val personId = call.param("id")
            if (personId !in persons) return@route Reply.notFound("person", personId)
            Reply.ok(cards.values.filter { it["personId"] == personId }.map { card ->
                mapOf(
                    "entryStatus" to "AVAILABLE", "newsSourceType" to "NONE", "lastUpdateTime" to (card["registeredTime"] ?: "1970-01-01T00:00:00Z"),
                    "public" to false, "isOldInformation" to false, "isEcardExchanged" to false, "isCreatedFromZenroZa" to false,
                ) + (card - "id").filterValues { it != null } + ("telvaViaId" to card["id"]) +
                    ("tags" to cardTags.values.filter { it["bizCardId"] == card["id"] }.map { it["tagId"] }.let { ids -> tags.values.filter { it["id"] in ids } })
            })
        }
    }
}
