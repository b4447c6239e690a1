// Part of the backend stand-in (see backend.BackendServer): the colleague lookup by e-mail of
// api.ContactApi.searchInternalAttendeesByEmail, with which a contact form filled from a calendar event finds the
// event's colleagues. The "users" records (id, name, email) whose e-mail is one of the posted emails (case ignored)
// are the candidates, in id order, the signed-in user left out; at most 30 (the contact's attendee limit) are
// given, and hasExceededLimit says that more matched.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply

class InternalAttendeeEmailSearchEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val users = backend.store.table("users")
        backend.route("POST", "contacts/internalAttendees/candidates/email/search") { call ->
            val emails = call.form["emails"].orEmpty().map { it.lowercase() }.toSet()
            val matching = users.values.sortedBy { it["id"] as String }.filter { user ->
                user["id"] != call.userId && (user["email"] as? String)?.lowercase() in emails
            }
            Reply.ok(mapOf(
                "hasExceededLimit" to (matching.size > LIMIT),
                "items" to matching.take(LIMIT).map { mapOf("userId" to it["id"], "userName" to it["name"], "email" to it["email"]) },
            ))
        }
    }

    companion object {
        const val LIMIT = 30
    }
}
