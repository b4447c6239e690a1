// Part of the backend stand-in (see backend.BackendServer): a company's organization code on the company database, as
// the SOC company detail asks for it when opened with a company id (api.CompaniesApi getCompanySoc). The code is that
// of the "companiesV2" record whose "companyId" is the company; a company the "companies" table does not hold, or one
// with no such record, is answered 404 (it has none).
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class CompanyDetailSocEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companies")
        val companiesV2 = backend.store.table("companiesV2")
        backend.route("GET", "companies/{id}/soc") { call ->
            val id = call.param("id")
            if (id !in companies) return@route Reply.notFound("company", id)
            val code = companiesV2.entries.firstOrNull { it.value["companyId"] == id }?.key
                ?: return@route Reply.notFound("organization code of company", id)
            Reply.ok(mapOf("welrerioOrganizationCode" to code))
        }
    }
}
