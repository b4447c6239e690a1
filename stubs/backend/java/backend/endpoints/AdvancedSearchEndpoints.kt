// Part of the backend stand-in (see backend.BackendServer): the advanced card search (api.BizCardsApi
// .advancedSearchBizCardsRx, GET bizCards/advancedSearch) over the "bizCards" records of the scope: one user's cards
// (scopeType USER, scopeId the owner; an empty scopeId is the signed-in user) or those of the signed-in user's company
// (ALL). Every text condition given (name: last and first name together; position and title: the title;
// departmentName, companyName, email, memo; phone: tel or mobile; address: any address line; companyKeyword: company
// name or its reading) must be contained in the card, case ignored. Newest registration first; limit cards from offset. The reply is the
// {"items": [...]} the app reads, each card with the flags its model requires.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.Call
import backend.EndpointGroup
import backend.Reply

class AdvancedSearchEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")

        backend.route("GET", "bizCards/advancedSearch") { call ->
            val limit = call.queryParam("limit")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("limit is missing")
            val offset = call.queryParam("offset")?.toIntOrNull()?.takeIf { it >= 0 } ?: throw BadRequest("offset is missing")
            val matching = cards.values
                .filter { it["userId"] in owners(backend, call, cards.values) && matches(call, it) }
                .sortedByDescending { it["registeredTime"] as? String ?: "" }
            Reply.ok(mapOf("items" to matching.drop(offset).take(limit).map { card ->
                mapOf("personId" to "", "isResigned" to false, "isEcardExchanged" to false, "groupKey" to "",
                    "newsSource" to "NONE", "entryStatus" to "AVAILABLE", "address" to emptyMap<String, Any?>()) +
                    (card - "userId").filterValues { it != null }
            }))
        }
    }

    private fun owners(backend: BackendServer, call: Call, cards: Collection<Map<String, Any?>>): Set<Any?> =
        when (call.queryParam("scopeType")) {
            "USER" -> setOf(call.queryParam("scopeId").orEmpty().ifEmpty { call.userId })
            "ALL" -> {
                val companyId = call.userId?.let { backend.store.account(it) }?.companyId
                cards.mapNotNull { it["userId"] as? String }.filter { backend.store.account(it)?.companyId == companyId }.toSet()
            }
            else -> throw BadRequest("scopeType is missing")
        }

    private fun matches(call: Call, card: Map<String, Any?>): Boolean {
        fun text(vararg keys: String) = keys.joinToString(" ") { (card[it] as? String).orEmpty() }
        @Suppress("UNCHECKED_CAST")
        val address = (card["address"] as? Map<String, Any?>).orEmpty().values.joinToString(" ") { (it as? String).orEmpty() }
        val conditions = mapOf(
            "name" to text("lastName", "firstName") + " " + text("firstName", "lastName"),
            "position" to text("title"),
            "title" to text("title"),
            "departmentName" to text("departmentName"),
            "companyName" to text("companyName"),
            "email" to text("email"),
            "memo" to text("memo"),
            "phone" to text("tel", "mobile"),
            "address" to address,
            "companyKeyword" to text("companyName", "companyNameReading"),
        )
        return conditions.all { (param, value) ->
            val wanted = call.queryParam(param).orEmpty().trim()
            wanted.isEmpty() || value.contains(wanted, ignoreCase = true)
        }
    }
}
