// Part of the backend stand-in (see backend.BackendServer): searching companies by name (api.CompaniesApi
// searchCompanies). Companies are the records of the "companies" table ("id", "name", and "ownerId" for a company on
// one user's own cards). A search matches names containing the query, ignoring case, in name order; scopeType USER
// keeps the companies on the signing-in user's own cards, ALL keeps every one. Pages start at 1.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class CompanySearchEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companies")

        backend.route("GET", "companies/search") { call ->
            val query = call.queryParam("query").orEmpty()
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 }
                ?: return@route Reply.error(400, "INVALID_PARAMETER", "page must be 1 or more", field = "page")
            val pageSize = call.queryParam("pageSize")?.toIntOrNull()?.takeIf { it >= 1 }
                ?: return@route Reply.error(400, "INVALID_PARAMETER", "pageSize must be 1 or more", field = "pageSize")
            val ownOnly = when (call.queryParam("scopeType")) {
                "ALL" -> false
                "USER" -> true
                else -> return@route Reply.error(400, "INVALID_PARAMETER", "unknown scopeType", field = "scopeType")
            }
            val found = companies.values
                .filter { !ownOnly || it["ownerId"] == call.userId }
                .filter { it["name"].toString().contains(query, ignoreCase = true) }
                .sortedBy { it["name"].toString() }
            val from = (page - 1) * pageSize
            val items = found.drop(from).take(pageSize).map {
                mapOf("id" to it["id"].toString(), "name" to mapOf("value" to it["name"].toString()))
            }
            Reply.ok(mapOf("hasNext" to (found.size > from + pageSize), "items" to items))
        }
    }
}
