// Part of the backend stand-in (see backend.BackendServer): following companies (api.MelviLixApi). A company must
// be held in the "companies" table, or in "companiesV2" by its organization code (the SOC company detail follows by
// the code); follows are kept per user in "followedCompanies" under "userId/id".
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class CompanyFollowEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companies")
        val companiesV2 = backend.store.table("companiesV2")
        val follows = backend.store.table("followedCompanies")
        backend.route("POST", "melviLix/following") { call ->
            val id = call.field("id")
            if (id !in companies && id !in companiesV2) return@route Reply.notFound("company", id)
            follows["${call.userId}/$id"] = mutableMapOf("userId" to call.userId, "companyId" to id)
            Reply.noContent()
        }
        backend.route("DELETE", "melviLix/following") { call ->
            val id = call.field("id")
            follows.remove("${call.userId}/$id") ?: return@route Reply.notFound("followed company", id)
            Reply.noContent()
        }
    }
}
