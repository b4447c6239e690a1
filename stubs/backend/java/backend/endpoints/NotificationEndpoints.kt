// Part of the backend stand-in (see backend.BackendServer): the notification list (api.NotificationApi). Records in
// the "notifications" table carry "userId", "read", "seen", the notification "type" (api.NotificationType) and the
// NotificationBody fields; each user sees their own. Opening the list marks all seen (the new-arrival count); a
// tapped notification is marked read.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class NotificationEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val notifications = backend.store.table("notifications")
        fun mine(userId: String?) = notifications.values.filter { it["userId"] == userId }
        backend.route("GET", "notifications") { call ->
            val all = mine(call.userId).sortedBy { it["id"].toString() }
            val from = call.queryParam("cursor")?.toIntOrNull() ?: 0
            val page = all.drop(from).take(PAGE)
            val next = if (from + PAGE < all.size) (from + PAGE).toString() else null
            // Each item as api.NotificationBodyJsonAdapter reads it: its "type" and the NotificationBody fields as "body".
            val items = page.map { row ->
                mapOf("type" to (row["type"] ?: "UNKNOWN"), "body" to row - "userId" - "read" - "seen" - "type" + ("isRead" to (row["read"] == true)))
            }
            Reply.ok(mapOf("nextCursor" to next, "items" to items))
        }
        backend.route("GET", "notifications/NewArrivalCount") { call ->
            Reply.ok(mapOf("count" to mine(call.userId).count { it["read"] != true && it["seen"] != true }))
        }
        backend.route("PATCH", "notifications") { call ->
            mine(call.userId).forEach { it["seen"] = true }
            Reply.noContent()
        }
        for (path in listOf("notifications/{id}", "notifications/{id}/read")) {
            backend.route("PATCH", path) { call ->
                val n = notifications[call.param("id")]?.takeIf { it["userId"] == call.userId }
                    ?: return@route Reply.notFound("notification", call.param("id"))
                n[if (path.endsWith("/read")) "read" else "seen"] = true
                Reply.noContent()
            }
        }
    }

    private companion object {
        const val PAGE = 20
    }
}
