// Part of the backend stand-in (see backend.BackendServer): a company's opportunities as the company detail's
// opportunity tab pages them (api.CompaniesApi.getCompanyOpportunities, GET companies/{id}/opportunities?page=N).
// The company must be held in "companies"; its column labels in "opportunityLabels" under the company id (a company
// without them has no opportunity tab: 403); its opportunities are the rows of "opportunities" whose "companyId" is
// the company, PAGE_SIZE a page in the order of their ids.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class CompanyOpportunityEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companies")
        val labels = backend.store.table("opportunityLabels")
        val opportunities = backend.store.table("opportunities")
        backend.route("GET", "companies/{id}/opportunities") { call ->
            val id = call.param("id")
            if (id !in companies) return@route Reply.notFound("company", id)
            val label = labels[id] ?: return@route Reply.error(403, "FORBIDDEN", "opportunities of company $id are not open")
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 }
                ?: return@route Reply.error(400, "BAD_REQUEST", "page must be 1 or more", field = "page")
            val matching = opportunities.entries.sortedBy { it.key }.map { it.value }.filter { it["companyId"] == id }
            val from = (page - 1) * PAGE_SIZE
            Reply.ok(
                mapOf(
                    "hasNext" to (matching.size > from + PAGE_SIZE),
                    "opportunityLabel" to label,
                    "items" to matching.drop(from).take(PAGE_SIZE).map { it - "companyId" },
                )
            )
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
