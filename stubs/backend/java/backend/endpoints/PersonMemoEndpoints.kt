// Part of the backend stand-in (see backend.BackendServer): the memo a user keeps on a person's card (api.PersonApi
// createMemo/updateMemo/getMemos). A person must be held in the "persons" table; memos are kept in "personMemos" under
// "personId/telvaViaId/userId". Creating a memo that exists, or updating one that does not, is refused.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class PersonMemoEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val persons = backend.store.table("persons")
        val memos = backend.store.table("personMemos")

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
            Reply.ok(memos.values.filter { it["personId"] == personId }.map {
                mapOf(
                    "telvaViaId" to it["telvaViaId"],
                    "memoUpdatable" to (it["userId"] == call.userId),
                    "memo" to it["memo"],
                    "owner" to mapOf("userId" to it["userId"]),
                )
            })
        }
    }

    private fun memo(telvaViaId: String, personId: String, userId: String?, memo: String?) =
        mutableMapOf<String, Any?>("telvaViaId" to telvaViaId, "personId" to personId, "userId" to userId, "memo" to memo)
}
