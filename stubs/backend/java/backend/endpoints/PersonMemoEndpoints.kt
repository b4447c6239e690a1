// Part of the backend stand-in (see backend.BackendServer): the memo a user keeps on a person's card (api.PersonApi
// createMemo/updateMemo/getMemos). A person must be held in the "persons" table; memos are kept in "personMemos" under
// "personId/telvaViaId/userId", with the time written ("updatedTime"). Creating a memo that exists, or updating one
// that does not, is refused. A person's memos come newest first, each with its owner's name and department from the
// "users" table (or the account's name).
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.time.Instant

class PersonMemoEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val persons = backend.store.table("persons")
        val memos = backend.store.table("personMemos")
        val users = backend.store.table("users")

        backend.route("POST", "persons/{id}/memos") { call ->
            val personId = call.param("id")
            if (personId !in persons) return@route Reply.notFound("person", personId)
            val key = "$personId/${call.field("telvaViaId")}/${call.userId}"
            if (key in memos) return@route Reply.error(409, "ALREADY_EXISTS", "the memo exists already")
            memos[key] = memo(call.field("telvaViaId"), personId, call.userId, call.fieldOrNull("memo"))
            Reply.noContent()
        }
        backend.route("PATCH", "persons/{id}/memos") { call ->
            val personId = call.param("id")
            val key = "$personId/${call.field("telvaViaId")}/${call.userId}"
            if (key !in memos) return@route Reply.notFound("memo", key)
            memos[key] = memo(call.field("telvaViaId"), personId, call.userId, call.fieldOrNull("memo"))
            Reply.noContent()
        }
        backend.route("GET", "persons/{id}/memos") { call ->
            val personId = call.param("id")
            if (personId !in persons) return@route Reply.notFound("person", personId)
            Reply.ok(memos.values.filter { it["personId"] == personId }.sortedByDescending { it["updatedTime"] as String? }.map {
                val owner = users[it["userId"]]
                mapOf(
                    "telvaViaId" to it["telvaViaId"],
                    "memoUpdatable" to (it["userId"] == call.userId),
                    "memo" to it["memo"],
                    "owner" to mapOf(
                        "userId" to it["userId"],
                        "userName" to (owner?.get("name") ?: backend.store.account(it["userId"] as String)?.name ?: ""),
                        "departmentName" to (owner?.get("udepartmentName") ?: ""),
                        "lastImageUpdateTime" to owner?.get("lastImageUpdateDateTime"),
                    ),
                )
            })
        }
    }

    private fun memo(telvaViaId: String, personId: String, userId: String?, memo: String?) =
        mutableMapOf<String, Any?>(
            "telvaViaId" to telvaViaId, "personId" to personId, "userId" to userId, "memo" to memo,
            "updatedTime" to Instant.now().toString(),
        )
}
