// Part of the backend stand-in (see backend.BackendServer): one company by its organization code
// (api.CompaniesApi getCompanyV2). Records in the "companiesV2" table are keyed by the organization code and carry the
// fields the app's CompanyV2 reads ("welrerioOrganizationCode", "companyId", "name", "companyViewerLink",
// "canFollow", "isFollowing", ...); a code the table does not hold is answered 404.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class CompanyV2Endpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companiesV2")
        backend.route("GET", "companiesV2/{code}") { call ->
            val code = call.param("code")
            Reply.ok(companies[code] ?: return@route Reply.notFound("company", code))
        }
    }
}
