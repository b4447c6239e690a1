// Part of the backend stand-in (see backend.BackendServer): the companies whose news a user has hidden from the
// feed (api.NewsApi hideCompany/unhideCompany/getHiddenCompanies). Records in the "hiddenCompanies" table carry
// "userId" and "companyName"; hiding is keyed by name, a user reads their own in name order, 20 a page, and showing
// a company again removes its record. Showing a company that the user has not hidden is refused. A company name goes
// out as the object the app's app.model2.CompanyName reads ({"value": name}).
package backend.endpoints

import backend.BackendServer
import backend.Call
import backend.EndpointGroup
import backend.Reply

class HiddenCompanyEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val hidden = backend.store.table("hiddenCompanies")

        fun key(call: Call, name: String) = "${call.userId}/$name"

        backend.route("POST", "news/hiddenCompanies") { call ->
            val name = call.field("companyName")
            hidden[key(call, name)] = mutableMapOf("userId" to call.userId, "companyName" to name)
            Reply.noContent()
        }
        backend.route("DELETE", "news/hiddenCompanies") { call ->
            val name = call.field("companyName")
            hidden.remove(key(call, name)) ?: return@route Reply.notFound("hidden company", name)
            Reply.noContent()
        }
        backend.route("GET", "news/hiddenCompanies") { call ->
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 }
                ?: return@route Reply.error(400, "INVALID_PARAMETER", "page must be 1 or more", field = "page")
            val names = hidden.values.filter { it["userId"] == call.userId }.map { it["companyName"].toString() }.sorted()
            val from = (page - 1) * PAGE_SIZE
            val items = names.drop(from).take(PAGE_SIZE).map { mapOf("companyName" to mapOf("value" to it)) }
            Reply.ok(mapOf("items" to items, "hasNext" to (names.size > from + PAGE_SIZE)))
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
