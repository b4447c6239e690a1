// Part of the backend stand-in (see backend.BackendServer): the service information count (api.InformationApi
// .getInformationCount), which app.main.scanner.InformationUseCase reads for the unread badge.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class InformationEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        // Rows keyed "<userId>/<informationId>", each with an "isRead" flag.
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
    }
}
