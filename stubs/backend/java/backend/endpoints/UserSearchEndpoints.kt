// Part of the backend stand-in (see backend.BackendServer): the colleague search of api.UserApi.searchUsers, over
// the "users" records (id, name, email, udepartmentName, lastImageUpdateDateTime). A user matches when the query is
// blank or its name or email contains it (case ignored); the signed-in user and the excludeUserIds[] are left out.
// Pages count from 1, pageSize users each, in id order; a missing or non-positive page or pageSize is refused.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class UserSearchEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val users = backend.store.table("users")

        backend.route("GET", "users") { call ->
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("page is missing")
            val size = call.queryParam("pageSize")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("pageSize is missing")
            val query = call.queryParam("query").orEmpty().trim()
            val excluded = call.query["excludeUserIds[]"].orEmpty().toSet() + call.userId
            val matching = users.values.sortedBy { it["id"] as String }.filter { user ->
                user["id"] !in excluded && (
                    query.isEmpty() ||
                        (user["name"] as String).contains(query, ignoreCase = true) ||
                        (user["email"] as? String).orEmpty().contains(query, ignoreCase = true)
                    )
            }
            Reply.ok(matching.drop((page - 1) * size).take(size).map { user ->
                mapOf(
                    "id" to user["id"],
                    "name" to user["name"],
                    "email" to (user["email"] ?: ""),
                    "departmentName" to user["udepartmentName"],
                    "lastImageUpdateTime" to user["lastImageUpdateDateTime"],
                )
            })
        }
    }
}
