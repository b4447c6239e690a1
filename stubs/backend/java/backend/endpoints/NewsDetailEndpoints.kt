// Part of the backend stand-in (see backend.BackendServer): the news items other than personnel news that
// NewsDispatcherActivity fetches when a news notification is tapped (api.NewsApi.getInternalNews,
// getRenewalTelvaViaNews, getCompanyNews, getBelongingCompanyNews: GET news/{kind}/{id}). Rows of the table
// "{kind}Detail" are keyed by the news id and carry "userId" (whose news it is) and the detail's fields.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class NewsDetailEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        for (kind in listOf("internalNews", "renewalTelvaViaNews", "companyNews", "ucompanyNews")) {
            val news = backend.store.table("${kind}Detail")
            backend.route("GET", "news/$kind/{id}") { call ->
                val id = call.param("id")
                val row = news[id]?.takeIf { it["userId"] == call.userId } ?: return@route Reply.notFound("news", id)
                Reply.ok(row - "userId" + ("id" to id))
            }
        }
    }
}
