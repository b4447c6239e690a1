// Part of the backend stand-in (see backend.BackendServer): the users a new message can go to
// (api.MessageApi.getMentionableUsers), over the "users" records (id, name, udepartmentName). A user matches when
// searchWords is blank or the name contains it (case ignored); the signed-in user is left out. Pages count from 1,
// pagesize users each, in id order.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class MessageRecipientEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val users = backend.store.table("users")

        backend.route("GET", "messages/mentionableUsers") { call ->
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("page is missing")
            val size = call.queryParam("pagesize")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("pagesize is missing")
            val words = call.queryParam("searchWords").orEmpty().trim()
            val matching = users.values.sortedBy { it["id"] as String }.filter { user ->
                user["id"] != call.userId && (words.isEmpty() || (user["name"] as String).contains(words, ignoreCase = true))
            }
            Reply.ok(matching.drop((page - 1) * size).take(size).map { user ->
                mapOf("userId" to user["id"], "name" to user["name"], "udepartmentName" to (user["udepartmentName"] ?: ""))
            })
        }
    }
}
