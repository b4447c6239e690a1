// Part of the backend stand-in (see backend.BackendServer): what the company's finance and executive screens read
// (api.CompaniesApi getCompanyFinance, getMiteTraReports, getCompanyExecutives). A company of the "companies" table (see
// CompanyDetailEndpoints) has its analysis report in the "companyFinances" row under its id ("analysisHtmlReport");
// a company without one is answered a null report. The analysis reports list holds every company with a report, the
// newest "lastUpdatedDateTime" (of its "companyFinances" row) first, twenty a page. A company of the "companiesV2"
// table (keyed by its organization code, see CompanyV2Endpoints) has as executives the "companyExecutives" rows
// whose "welrerioOrganizationCode" is the code, oldest "updateDateTime" last, twenty a page. An id or code the tables do not hold is answered 404.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class CompanyInsightEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companies")
        val finances = backend.store.table("companyFinances")
        val companiesV2 = backend.store.table("companiesV2")
        val executives = backend.store.table("companyExecutives")

        backend.route("GET", "companies/{id}/finance") { call ->
            val id = call.param("id")
            if (id !in companies) return@route Reply.notFound("company", id)
            Reply.ok(mapOf("analysisHtmlReport" to finances[id]?.get("analysisHtmlReport")))
        }
        backend.route("GET", "companies/miteTraReports") { call ->
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
            val reports = finances.filter { (id, row) -> row["analysisHtmlReport"] != null && id in companies }
                .entries.sortedByDescending { it.value["lastUpdatedDateTime"] as? String ?: "" }
            val from = (page - 1) * PAGE_SIZE
            Reply.ok(
                mapOf(
                    "hasNext" to (from + PAGE_SIZE < reports.size),
                    "items" to reports.drop(from).take(PAGE_SIZE).map { (id, row) ->
                        mapOf(
                            "companyId" to id,
                            "companyName" to companies[id]?.get("name"),
                            "lastUpdatedDateTime" to row["lastUpdatedDateTime"],
                        )
                    },
                )
            )
        }
        backend.route("GET", "companies/{code}/executives") { call ->
            val code = call.param("code")
            if (code !in companiesV2) return@route Reply.notFound("company", code)
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
            val matching = executives.values.filter { it["welrerioOrganizationCode"] == code }
                .sortedByDescending { it["updateDateTime"] as? String ?: "" }
            val from = (page - 1) * PAGE_SIZE
            Reply.ok(
                mapOf(
                    "hasNext" to (from + PAGE_SIZE < matching.size),
                    "items" to matching.drop(from).take(PAGE_SIZE).map { it - "welrerioOrganizationCode" },
                )
            )
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
