// Part of the backend stand-in (see backend.BackendServer): one personnel news item (api.NewsApi.getZalmeBex), which
// NewsDispatcherActivity fetches when a news notification is tapped. Rows of the "zalmeBexNews" table are keyed by the
// news id and carry "userId" (whose news it is), "newsSourceType" and the source's "newsSourceInfo" fields.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class NewsEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val news = backend.store.table("zalmeBexNews")
        backend.route("GET", "news/zalmeBex/{id}") { call ->
            val id = call.param("id")
            val row = news[id]?.takeIf { it["userId"] == call.userId } ?: return@route Reply.notFound("news", id)
            @Suppress("UNCHECKED_CAST")
            val info = row["newsSourceInfo"] as Map<String, Any?>
            Reply.ok(mapOf("newsSourceType" to row["newsSourceType"], "newsSourceInfo" to info + ("id" to id)))
        }
    }
}
