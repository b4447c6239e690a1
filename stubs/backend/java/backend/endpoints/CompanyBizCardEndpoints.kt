// Part of the backend stand-in (see backend.BackendServer): a company's business cards as the company detail's card
// list reads them (api.CompaniesApi.getCompanyBizCards, GET companies/{id}/bizCards). The cards are those of the
// "bizCards" table whose "companyId" is the company, with one of the asked entry statuses (and, when a query is
// given, the query in the name or company name), newest exchange first, one page of limit cards from offset.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class CompanyBizCardEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        backend.route("GET", "companies/{id}/bizCards") { call ->
            val statuses = call.query["entryStatus[]"].orEmpty().toSet()
            val query = call.queryParam("query").orEmpty()
            val limit = call.queryParam("limit")?.toIntOrNull() ?: 50
            val offset = call.queryParam("offset")?.toIntOrNull() ?: 0
            val matching = cards.values
                .filter { it["companyId"] == call.param("id") && (statuses.isEmpty() || (it["entryStatus"] as? String) in statuses) }
                .filter { card ->
                    query.isEmpty() || listOf("lastName", "firstName", "companyName")
                        .any { (card[it] as? String)?.contains(query) == true }
                }
                .sortedByDescending { it["exchangeDate"] as? String ?: "" }
            Reply.ok(mapOf("items" to matching.drop(offset).take(limit).map { it - "userId" }))
        }
    }
}
