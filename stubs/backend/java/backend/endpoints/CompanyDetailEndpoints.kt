// Part of the backend stand-in (see backend.BackendServer): one company as the company detail screen and its
// information tab read it (api.CompaniesApi getCompany, countCompanyBizCards, getCompanyOwnerRanking,
// getCompanyContacts, markCompanyViewed, postCompanyLog). The company is a record of the "companies" table ("id",
// "name", and what else the app's Company reads: "postalCode", "location", "url", "companyViewerLink", "canFollow");
// "isFollowing" comes from the signed-in user's follows ("followedCompanies"). Its cards are the "bizCards" rows
// whose "companyId" is the company, its familiar users and contacts the "companyFamiliarUsers" and
// "companyContacts" rows of the company. Views and logs are kept in "viewedCompanies" and "companyLogs".
// An id the table does not hold is answered 404.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class CompanyDetailEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val companies = backend.store.table("companies")
        val follows = backend.store.table("followedCompanies")
        val cards = backend.store.table("bizCards")
        val familiarUsers = backend.store.table("companyFamiliarUsers")
        val contacts = backend.store.table("companyContacts")
        val viewed = backend.store.table("viewedCompanies")
        val logs = backend.store.table("companyLogs")

        backend.route("GET", "companies/{id}") { call ->
            val id = call.param("id")
            val company = companies[id] ?: return@route Reply.notFound("company", id)
            Reply.ok(
                mapOf(
                    "item" to company - "ownerId" + mapOf(
                        "companyViewerLink" to (company["companyViewerLink"] ?: ""),
                        "canFollow" to (company["canFollow"] ?: true),
                        "isFollowing" to ("${call.userId}/$id" in follows),
                    )
                )
            )
        }
        backend.route("GET", "companies/{id}/bizCards/count") { call ->
            val id = call.param("id")
            if (id !in companies) return@route Reply.notFound("company", id)
            val statuses = call.query["entryStatus[]"].orEmpty().toSet()
            Reply.ok(mapOf("count" to cards.values.count {
                it["companyId"] == id && (statuses.isEmpty() || (it["entryStatus"] as? String) in statuses)
            }))
        }
        backend.route("GET", "companies/{id}/ownerRanking") { call ->
            val id = call.param("id")
            if (id !in companies) return@route Reply.notFound("company", id)
            Reply.ok(mapOf("items" to familiarUsers.values.filter { it["companyId"] == id }.map { it - "companyId" }))
        }
        backend.route("GET", "companies/{id}/contacts") { call ->
            val id = call.param("id")
            if (id !in companies) return@route Reply.notFound("company", id)
            val matching = contacts.values.filter { it["companyId"] == id }.sortedByDescending { it["startDate"] as? String ?: "" }
            val from = call.queryParam("cursor")?.toIntOrNull() ?: 0
            val next = (from + PAGE_SIZE).takeIf { it < matching.size }
            Reply.ok(mapOf("nextCursor" to next?.toString(), "items" to matching.drop(from).take(PAGE_SIZE).map { it - "companyId" }))
        }
        backend.route("POST", "companies/{id}/viewed") { call ->
            val id = call.param("id")
            if (id !in companies) return@route Reply.notFound("company", id)
            viewed["${call.userId}/$id"] = mutableMapOf("userId" to call.userId, "companyId" to id, "viewedAt" to System.currentTimeMillis())
            Reply.noContent()
        }
        backend.route("POST", "companies/{id}/logs") { call ->
            val id = call.param("id")
            if (id !in companies) return@route Reply.notFound("company", id)
            logs["${logs.size + 1}"] = mutableMapOf("userId" to call.userId, "companyId" to id, "action" to call.field("action"))
            Reply.noContent()
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
