// Part of the backend stand-in (see backend.BackendServer): permalinks (app.auth2.PermalinkUseCase). A permalink's
// last path segment is an encrypted id that the server converts (GET bizcards|companies|persons|contacts/convert,
// query "encrypted") to the id of the record it names; the stand-in holds the links it issued in the "permalinks" table
// (encrypted id -> "kind" and "id") and answers 404 for a link it never issued or for a record that is gone.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class PermalinkEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val permalinks = backend.store.table("permalinks")
        // the kind a link names, the table its records are in and the field the app reads the id from
        val kinds = mapOf(
            "bizcards" to ("bizCards" to "telvaViaId"),
            "companies" to ("companies" to "companyId"),
            "persons" to ("persons" to "personId"),
            "contacts" to ("contacts" to "contactId"),
        )
        for ((kind, target) in kinds) {
            val (table, field) = target
            backend.route("GET", "$kind/convert") { call ->
                val encrypted = call.queryParam("encrypted")
                    ?: return@route Reply.error(400, "INVALID_PARAMETER", "encrypted", "encrypted")
                val link = permalinks[encrypted]?.takeIf { it["kind"] == kind }
                    ?: return@route Reply.notFound("permalink", encrypted)
                val id = link["id"] as String
                if (id !in backend.store.table(table)) return@route Reply.notFound(kind, id)
                Reply.ok(mapOf(field to id))
            }
        }
    }
}
