// Part of the backend stand-in (see backend.BackendServer): the card search of the card list and the card pickers
// (api.BizCardsApi.searchBizCards and searchBizCardsRx, GET bizCards/search) over the "bizCards" records. The scope is
// one user's cards (scopeType USER, scopeId the user; an empty scopeId is the signed-in user) or all cards of the
// signed-in user's company (ALL). Only the given entryStatus[] values are kept; every word of query must be contained,
// case ignored, in the card's name, company, department or title. Cards come in the asked sort, pageSize cards from
// page (counted from 1); the reply is the {"hasNext", "items"} the app reads, each card with the flags its model
// requires and its owner's name.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class CardSearchEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")

        backend.route("GET", "bizCards/search") { call ->
            val pageSize = call.queryParam("pageSize")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("pageSize is missing")
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("page is missing")
            val owners = when (call.queryParam("scopeType")) {
                "USER" -> setOf(call.queryParam("scopeId").orEmpty().ifEmpty { call.userId })
                "ALL" -> {
                    val companyId = call.userId?.let { backend.store.account(it) }?.companyId
                    cards.values.mapNotNull { it["userId"] as? String }
                        .filter { backend.store.account(it)?.companyId == companyId }.toSet()
                }
                else -> throw BadRequest("scopeType is missing")
            }
            val statuses = call.query["entryStatus[]"].orEmpty().toSet()
            val words = call.queryParam("query").orEmpty().split(Regex("\\s+")).filter { it.isNotEmpty() }
            val found = cards.values
                .filter { it["userId"] in owners }
                .filter { statuses.isEmpty() || (it["entryStatus"] as? String ?: "AVAILABLE") in statuses }
                .filter { card ->
                    val text = listOf("lastName", "firstName", "companyName", "departmentName", "title")
                        .joinToString(" ") { (card[it] as? String).orEmpty() }
                    words.all { text.contains(it, ignoreCase = true) }
                }
                .sortedWith(order(call.queryParam("sort")))
            val from = (page - 1) * pageSize
            Reply.ok(mapOf(
                "hasNext" to (found.size > from + pageSize),
                "items" to found.drop(from).take(pageSize).map { card ->
                    val owner = (card["userId"] as? String)?.let { backend.store.account(it) }
                    mapOf("personId" to "", "isResigned" to false, "isEcardExchanged" to false, "groupKey" to "",
                        "entryStatus" to "AVAILABLE",
                        "owner" to owner?.let { mapOf("id" to it.userId, "name" to it.name, "mainDepartment" to mapOf("id" to "", "name" to null)) }) +
                        (card - "userId").filterValues { it != null }
                },
            ))
        }
    }

    /** The order of the sort names the app sends; exchange date newest first when none is given. */
    private fun order(sort: String?): Comparator<Map<String, Any?>> {
        fun text(vararg keys: String): (Map<String, Any?>) -> String =
            { card -> keys.joinToString(" ") { (card[it] as? String).orEmpty() } }
        val exchangeDate = text("exchangeDate", "registeredTime")
        return when (sort) {
            "EXCHANGE_DATE_ASC" -> compareBy(exchangeDate)
            "FULLNAME_AIUEO_ASC" -> compareBy(text("lastName", "firstName"))
            "FULLNAME_AIUEO_DESC" -> compareByDescending(text("lastName", "firstName"))
            "COMPANYNAME_AIUEO_ASC" -> compareBy(text("companyName"))
            "COMPANYNAME_AIUEO_DESC" -> compareByDescending(text("companyName"))
            "USER_ID_ASC" -> compareBy(text("userId"))
            "USER_ID_DESC" -> compareByDescending(text("userId"))
            else -> compareByDescending(exchangeDate)
        }
    }
}
