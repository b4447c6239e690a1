// Part of the backend stand-in (see backend.BackendServer): the colleague sync (api.UserApi.syncUsers), every colleague
// of the signed-in user (the "users" records but the user's own) with their department and phone numbers, 30 a page
// from page 1 in id order, as the sync stores them for incoming-call and search lookups.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class ColleagueSyncEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val users = backend.store.table("users")
        backend.route("GET", "users/sync") { call ->
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
            val colleagues = users.values.filter { it["id"] != call.userId }.sortedBy { it["id"] as String }
            val items = colleagues.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
            Reply.ok(mapOf("hasNext" to (colleagues.size > page * PAGE_SIZE), "items" to items.map { user ->
                mapOf(
                    "id" to user["id"],
                    "name" to user["name"],
                    "email" to (user["email"] ?: ""),
                    "belongingDepartment" to mapOf(
                        "departmentId" to (user["udepartmentId"] ?: ""),
                        "departmentName" to (user["udepartmentName"] ?: ""),
                    ),
                    "lastImageUpdateTime" to user["lastImageUpdateDateTime"],
                    "userProfileTel" to user["tel"]?.let { mapOf("phoneNumber" to it) },
                )
            }))
        }
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
