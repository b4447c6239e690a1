// Part of the backend stand-in (see backend.BackendServer): the service information (api.InformationApi): the
// unread count that app.main.scanner.InformationUseCase reads for the badge, the list and one message that the
// information screens show, and marking every message read.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class InformationEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        // Rows keyed "<userId>/<informationId>", each with "title", "body", "publishDate" and an "isRead" flag.
        val information = backend.store.table("information")
        backend.route("GET", "information/count") { call ->
            val unreadOnly = when (call.queryParam("scope")) {
                "UNREAD" -> true
                "ALL", null -> false
                else -> return@route Reply.error(400, "INVALID_PARAMETER", "unknown scope", field = "scope")
            }
            val mine = information.filterKeys { it.startsWith(call.userId + "/") }.values
            Reply.ok(mapOf("count" to mine.count { !unreadOnly || it["isRead"] != true }))
        }
        backend.route("GET", "information") { call ->
            val unreadOnly = when (call.queryParam("scope")) {
                "UNREAD" -> true
                "ALL", null -> false
                else -> return@route Reply.error(400, "INVALID_PARAMETER", "unknown scope", field = "scope")
            }
            val limit = call.queryParam("limit")?.toIntOrNull() ?: 20
            val offset = call.queryParam("offset")?.toIntOrNull() ?: 0
            val mine = information.filterKeys { it.startsWith(call.userId + "/") }
                .filterValues { !unreadOnly || it["isRead"] != true }
                .map { (key, row) -> row(key, row) }
                .sortedByDescending { it["publishDate"] as String }
            Reply.ok(mapOf("items" to mine.drop(offset).take(limit)))
        }
        backend.route("GET", "information/{id}") { call ->
            val key = call.userId + "/" + call.param("id")
            val row = information[key] ?: return@route Reply.notFound("information", call.param("id"))
            Reply.ok(row(key, row))
        }
        backend.route("PATCH", "information") { call ->
            val isRead = call.field("isRead").toBoolean()
            information.filterKeys { it.startsWith(call.userId + "/") }.values.forEach { it["isRead"] = isRead }
            Reply.noContent()
        }
    }

    /** One message as the app reads it (com.welrerio.domain.entity.Information). */
    private fun row(key: String, row: Map<String, Any?>): Map<String, Any?> = mapOf(
        "id" to key.substringAfter('/'),
        "title" to row["title"],
        "body" to row["body"],
        "publishDate" to row["publishDate"],
        "isRead" to (row["isRead"] == true),
    )
}
