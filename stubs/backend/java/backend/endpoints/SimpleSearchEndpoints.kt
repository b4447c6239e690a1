// Part of the backend stand-in (see backend.BackendServer): the simple search's company search (api.CompaniesApi
// searchCompaniesV2, GET companiesV2/search) over the "companiesV2" records (keyed by organization code, "name" a
// string). A company matches when its name contains every word of the query, case ignored; names come in order,
// 20 a page from page 1, as {"hasNext", "items": [{"welrerioOrganizationCode", "name": {"value"}}]} with the match
// count in X-Total-Count. A blank query or a page below 1 is refused with 400.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class SimpleSearchEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companiesV2")

        backend.route("GET", "companiesV2/search") { call ->
            val words = call.queryParam("query").orEmpty().split(Regex("\\s+")).filter { it.isNotEmpty() }
            if (words.isEmpty()) throw BadRequest("query is missing")
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("page is missing")
            val found = companies.entries
                .filter { (_, company) -> words.all { (company["name"] as? String).orEmpty().contains(it, ignoreCase = true) } }
                .sortedBy { (_, company) -> company["name"] as? String }
            val from = (page - 1) * PAGE_SIZE
            val items = found.drop(from).take(PAGE_SIZE).map { (code, company) ->
                mapOf("welrerioOrganizationCode" to code, "name" to mapOf("value" to company["name"]))
            }
            Reply(200, mapOf("hasNext" to (found.size > from + PAGE_SIZE), "items" to items), mapOf("X-Total-Count" to found.size.toString()))
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
