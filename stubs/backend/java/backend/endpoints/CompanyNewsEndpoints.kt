// Part of the backend stand-in (see backend.BackendServer): a company's news as the company information tab and the
// company news lists read them (api.CompaniesApi.getCompanyNews, getInternalNews and getZalmeBex: GET
// companies/{id}/companyNews, internalNews, zalmeBex). The company must be held in "companies"; its news are the
// rows of the "companyNews", "internalNews" and "zalmeBex" tables whose "companyId" is the company, newest
// "publishedDate" (a personnel news': its "newsSourceInfo"'s) first, PAGE_SIZE a page from page 1.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class CompanyNewsEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companies")
        for (kind in listOf("companyNews", "internalNews", "zalmeBex")) {
            val news = backend.store.table(kind)
            backend.route("GET", "companies/{id}/$kind") { call ->
                val companyId = call.param("id")
                if (companyId !in companies) return@route Reply.notFound("company", companyId)
                val page = call.queryParam("page")?.toIntOrNull() ?: 1
                val matching = news.values
                    .filter { it["companyId"] == companyId }
                    .sortedByDescending { (it["publishedDate"] ?: (it["newsSourceInfo"] as? Map<*, *>)?.get("publishedDate")) as? String ?: "" }
                val from = (page - 1) * PAGE_SIZE
                Reply.ok(
                    mapOf(
                        "hasNext" to (matching.size > from + PAGE_SIZE),
                        "items" to matching.drop(from).take(PAGE_SIZE).map { it - "companyId" },
                    )
                )
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
