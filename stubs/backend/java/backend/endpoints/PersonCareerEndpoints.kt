// Part of the backend stand-in (see backend.BackendServer): a person's careers (api.PersonApi.getCareers, GET
// persons/{id}/career), as person detail's career section, the card history and the card holders screens read them.
// The "bizCards" records whose "personId" is the person are grouped by their "companyName", the newest exchanged
// ("exchangeDate", else "registeredTime") group first; a career names the person, the company and its newest card's
// department and title, and its owners are its cards, each with its owner ("userId", named from "users" or the
// accounts) and the card's exchange date. A person must be held in the "persons" table.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class PersonCareerEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val persons = backend.store.table("persons")
        val cards = backend.store.table("bizCards")
        val users = backend.store.table("users")

        backend.route("GET", "persons/{id}/career") { call ->
            val personId = call.param("id")
            if (personId !in persons) return@route Reply.notFound("person", personId)
            fun date(card: Map<String, Any?>) = (card["exchangeDate"] ?: card["registeredTime"])?.toString()
            val held = cards.values.filter { it["personId"] == personId }.sortedByDescending { date(it).orEmpty() }
            Reply.ok(held.groupBy { it["companyName"] }.values.map { group ->
                val newest = group.first()
                mapOf(
                    "personId" to personId, "lastName" to newest["lastName"], "firstName" to newest["firstName"],
                    "companyName" to newest["companyName"], "isResigned" to (newest["isResigned"] ?: false),
                    "departmentName" to newest["departmentName"], "title" to newest["title"],
                    "owners" to group.map { card ->
                        val userId = card["userId"]?.toString().orEmpty()
                        mapOf(
                            "userId" to userId,
                            "userName" to (users[userId]?.get("name") ?: backend.store.account(userId)?.name ?: ""),
                            "departmentName" to (users[userId]?.get("udepartmentName") ?: ""),
                            "telvaVia" to mapOf(
                                "telvaViaId" to card["id"], "exchangeDate" to card["exchangeDate"], "newsSourceType" to "NONE",
                                "lastUpdateTime" to (card["registeredTime"] ?: "1970-01-01T00:00:00Z"),
                            ),
                        )
                    },
                )
            })
        }
    }
}
