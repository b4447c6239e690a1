// Part of the backend stand-in (see backend.BackendServer): following companies (api.MelviLixApi). A company must
// be held in the "companies" table; follows are kept per user in "followedCompanies" under "userId/companyId".
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class CompanyFollowEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companies")
        val follows = backend.store.table("followedCompanies")
        backend.route("POST", "melviLix/following") { call ->
            val id = call.field("id")
            if (id !in companies) return@route Reply.notFound("company", id)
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
