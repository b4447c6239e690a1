// Part of the backend stand-in (see backend.BackendServer): colleagues. Following them (api.FollowingApi): colleagues
// are the "users" records (id, name, udepartmentId, udepartmentName, lastImageUpdateDateTime) and departments the
// "udepartments" records (id, name, parents); follows are kept per signed-in user in "userFollows" under
// "userId/colleagueId". Following an unknown colleague or department is refused as not found, an empty id list as
// REQUIRED. Lists come 30 a page from page 1, in id order. Their virtual cards (api.UserApi): the
// "colleagueVirtualCards" record under the colleague's id, its share URL the "url" of that record; a card marked
// "private" is refused as forbidden, a colleague without one as not found.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.Call
import backend.EndpointGroup
import backend.Reply

class ColleagueEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val users = backend.store.table("users")
        val departments = backend.store.table("udepartments")
        val follows = backend.store.table("userFollows")
        val cards = backend.store.table("colleagueVirtualCards")

        fun follows(call: Call, colleagueId: String) = "${call.userId}/$colleagueId" in follows

        fun ids(call: Call, field: String): List<String> =
            call.form[field].orEmpty().ifEmpty { null }
                ?: throw RequiredField(field)

        fun membersOf(departmentIds: List<String>) = departmentIds.flatMap { id ->
            if (id !in departments) throw UnknownId("udepartment", id)
            users.values.filter { it["udepartmentId"] == id }.map { it["id"] as String }
        }

        fun change(call: Call, colleagueIds: List<String>, follow: Boolean): Reply {
            colleagueIds.forEach { if (it !in users) throw UnknownId("user", it) }
            colleagueIds.forEach { id ->
                val key = "${call.userId}/$id"
                if (follow) follows[key] = mutableMapOf("userId" to call.userId, "colleagueId" to id) else follows.remove(key)
            }
            return Reply.noContent()
        }

        fun guarded(block: (Call) -> Reply): (Call) -> Reply = { call ->
            try {
                block(call)
            } catch (e: RequiredField) {
                Reply.error(400, "REQUIRED", "${e.field} is required", field = e.field)
            } catch (e: UnknownId) {
                Reply.notFound(e.what, e.id)
            }
        }

        fun <T> page(call: Call, items: List<T>): Pair<List<T>, Boolean> {
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("page is missing")
            val from = (page - 1) * PAGE_SIZE
            return items.drop(from).take(PAGE_SIZE) to (items.size > from + PAGE_SIZE)
        }

        backend.route("POST", "userFollowing/following", handler = guarded { call -> change(call, ids(call, "userIds[]"), true) })
        backend.route("DELETE", "userFollowing/following", handler = guarded { call -> change(call, ids(call, "userIds[]"), false) })
        backend.route("POST", "userFollowing/following/udepartments", handler = guarded { call ->
            change(call, membersOf(ids(call, "udepartmentIds[]")), true)
        })
        backend.route("DELETE", "userFollowing/following/udepartments", handler = guarded { call ->
            change(call, membersOf(ids(call, "udepartmentIds[]")), false)
        })
        backend.route("GET", "userFollowing/following/count") { call ->
            Reply.ok(mapOf("count" to follows.keys.count { it.startsWith("${call.userId}/") }))
        }
        backend.route("GET", "userFollowing/users") { call ->
            val query = call.queryParam("query")
            val departmentId = call.queryParam("udepartmentId")
            val followingOnly = call.queryParam("scope") == "FOLLOWING"
            val matching = users.values.sortedBy { it["id"] as String }.filter { user ->
                val id = user["id"] as String
                id != call.userId &&
                    (query == null || (user["name"] as String).contains(query, ignoreCase = true)) &&
                    (departmentId == null || user["udepartmentId"] == departmentId) &&
                    (!followingOnly || follows(call, id))
            }
            val (items, hasNext) = page(call, matching)
            Reply.ok(mapOf("hasNext" to hasNext, "items" to items.map { user ->
                mapOf(
                    "id" to user["id"],
                    "name" to user["name"],
                    "udepartmentName" to (user["udepartmentName"] ?: ""),
                    "isFollowing" to follows(call, user["id"] as String),
                    "lastImageUpdateDateTime" to user["lastImageUpdateDateTime"],
                )
            }))
        }
        backend.route("GET", "userFollowing/udepartments") { call ->
            val query = call.queryParam("query")
            val matching = departments.values.sortedBy { it["id"] as String }
                .filter { query == null || (it["name"] as String).contains(query, ignoreCase = true) }
            val (items, hasNext) = page(call, matching)
            Reply.ok(mapOf("hasNext" to hasNext, "items" to items.map {
                mapOf("id" to it["id"], "name" to it["name"], "parents" to (it["parents"] ?: emptyList<Any>()))
            }))
        }
        backend.route("GET", "userFollowing/udepartments/{id}") { call ->
            val id = call.param("id")
            val department = departments[id] ?: return@route Reply.notFound("udepartment", id)
            val members = users.values.filter { it["udepartmentId"] == id }.map { it["id"] as String }
            val followed = members.count { follows(call, it) }
            val status = when {
                members.isNotEmpty() && followed == members.size -> "ALL"
                followed > 0 -> "SOME"
                else -> "NONE"
            }
            Reply.ok(mapOf("id" to id, "name" to department["name"], "usersCount" to members.size, "followStatus" to status))
        }
        fun card(call: Call): Pair<MutableMap<String, Any?>?, Reply?> {
            val id = call.param("id")
            val card = cards[id] ?: return null to Reply.notFound("ecard of user", id)
            if (card["private"] == true) return null to Reply.error(403, "FORBIDDEN", "the ecard of user $id is not shared")
            return card to null
        }
        backend.route("GET", "users/{id}/ecard") { call ->
            val (card, refusal) = card(call)
            refusal ?: Reply.ok(card!!.filterKeys { it != "private" && it != "url" })
        }
        backend.route("GET", "users/{id}/ecards/{ecardId}/url") { call ->
            val (card, refusal) = card(call)
            when {
                refusal != null -> refusal
                card!!["id"] != call.param("ecardId") -> Reply.notFound("ecard", call.param("ecardId"))
                card["url"] == null -> Reply.notFound("ecard url of", call.param("ecardId"))
                else -> Reply.ok(mapOf("ecardUrl" to card["url"], "companyName" to card["companyName"],
                    "lastName" to card["lastName"], "firstName" to card["firstName"]))
            }
        }
    }

    private class RequiredField(val field: String) : RuntimeException()

    private class UnknownId(val what: String, val id: String) : RuntimeException()

    private companion object {
        const val PAGE_SIZE = 30
    }
}
