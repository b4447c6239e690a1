// Part of the backend stand-in (see backend.BackendServer): the home feed (api.FeedApi). Records in the "feeds"
// table carry "userId", the feed "type" (api.FeedBodyType) and the body's fields (with "publishedDate"); each user
// sees their own, newest first, a page at a time from the "cursor" the last page handed back.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class FeedEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val feeds = backend.store.table("feeds")
        backend.route("GET", "feeds") { call ->
            val mine = feeds.values.filter { it["userId"] == call.userId }
                .sortedByDescending { it["publishedDate"]?.toString().orEmpty() }
            val from = call.queryParam("cursor")?.let { it.toIntOrNull() ?: return@route Reply.error(400, "INVALID_CURSOR", "cursor $it", field = "cursor") } ?: 0
            val page = mine.drop(from).take(PAGE)
            val hasNext = from + PAGE < mine.size
            Reply.ok(
                mapOf(
                    "hasNext" to hasNext,
                    "nextCursor" to if (hasNext) (from + PAGE).toString() else null,
                    "items" to page.map { row -> mapOf("type" to row["type"], "body" to row - "userId" - "type") },
                )
            )
        }
    }

    private companion object {
        const val PAGE = 20
    }
}
