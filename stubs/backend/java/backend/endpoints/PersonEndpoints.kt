// Part of the backend stand-in (see backend.BackendServer): a person, their contacts and related users (api.PersonApi
// getPerson/getContacts/getRelatedUsers), and the person a card belongs to (api.BizCardsApi.getTelvaViaPersonId: the
// "personId" of a "bizCards" record; a card unknown or of no person is not found). A person record is answered as held
// (personId, names, company, owner map ...). A person must be held in the "persons" table. Contacts are the "personContacts" records
// (id, personId, type, startDate ISO text, owner map, ...); related users are the "personRelatedUsers" records
// (id, personId, name, departmentName). Contacts are filtered by the requested types, newest start first, then paged
// by offset and limit.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class PersonEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val persons = backend.store.table("persons")
        val contacts = backend.store.table("personContacts")
        val relatedUsers = backend.store.table("personRelatedUsers")

        backend.route("GET", "bizcards/{id}/personId") { call ->
            val cardId = call.param("id")
            val personId = backend.store.table("bizCards")[cardId]?.get("personId") as? String
            if (personId == null || personId !in persons) return@route Reply.notFound("bizCard", cardId)
            Reply.ok(mapOf("personId" to personId))
        }
        backend.route("GET", "persons/{id}") { call ->
            val personId = call.param("id")
            val person = persons[personId] ?: return@route Reply.notFound("person", personId)
            Reply.ok(person - "id" + ("personId" to personId))
        }
        backend.route("GET", "persons/{id}/contacts") { call ->
            val personId = call.param("id")
            if (personId !in persons) return@route Reply.notFound("person", personId)
            val limit = call.queryParam("limit")?.toIntOrNull() ?: return@route Reply.error(400, "INVALID_PARAMETER", "limit", "limit")
            val offset = call.queryParam("offset")?.toIntOrNull() ?: 0
            val types = call.query["type[]"].orEmpty().toSet()
            val items = contacts.values
                .filter { it["personId"] == personId && (types.isEmpty() || it["type"] in types) }
                .sortedByDescending { it["startDate"] as String }
                .drop(offset).take(limit)
                .map { it - "personId" }
            Reply.ok(mapOf("items" to items))
        }
        backend.route("GET", "persons/{id}/relatedUsers") { call ->
            val personId = call.param("id")
            if (personId !in persons) return@route Reply.notFound("person", personId)
            Reply.ok(relatedUsers.values.filter { it["personId"] == personId }.map { it - "personId" })
        }
    }
}
