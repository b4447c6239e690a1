// Part of the backend stand-in (see backend.BackendServer): the contact detail's calls (api.ContactApi.getContact,
// getContactThreads). "contacts/{id}" answers the "contacts" record (as ContactEndpoints holds it, plus optional
// title, location, memo, endDate, endTime, categoryIds, externalAttendees, attachments) with its owner and internal
// attendees named from "users" (or the accounts); a contact neither owned nor attended by the caller is 404.
// "contacts/{id}/threads" lists the "contactThreads" records whose contactId is that contact, 20 a page from page 1,
// with their messages (ContactDetailPageEndpoints.thread).
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.Call
import backend.EndpointGroup
import backend.Reply

class ContactDetailEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val contacts = backend.store.table("contacts")
        val threads = backend.store.table("contactThreads")
        val users = backend.store.table("users")

        fun visible(call: Call): Map<String, Any?>? = contacts[call.param("id")]?.takeIf {
            it["ownerId"] == call.userId || call.userId in (it["internalAttendeeIds"] as List<*>?).orEmpty()
        }

        fun user(id: String?): Map<String, Any?> {
            val held = users[id]
            val name = held?.get("name") ?: backend.store.account(id.orEmpty())?.name ?: ""
            return mapOf("name" to name, "departmentName" to (held?.get("udepartmentName") ?: ""))
        }

        backend.route("GET", "contacts/{id}") { call ->
            val contact = visible(call) ?: return@route Reply.notFound("contact", call.param("id"))
            val owner = user(contact["ownerId"] as String?)
            val likedBy = (contact["likedBy"] as List<*>?).orEmpty()
            Reply.ok(mapOf(
                "id" to contact["id"],
                "type" to contact["type"],
                "owner" to mapOf(
                    "id" to contact["ownerId"], "name" to owner["name"], "isSyncTarget" to false,
                    "mainDepartment" to mapOf("id" to "", "name" to owner["departmentName"], "implicit" to false),
                ),
                "registeredTime" to contact["registeredDateTime"],
                "startDate" to contact["startDate"],
                "startTime" to contact["startTime"],
                "endDate" to contact["endDate"],
                "endTime" to contact["endTime"],
                "isPrivate" to false,
                "importance" to "NORMAL",
                "updatable" to (contact["ownerId"] == call.userId),
                "internalAttendees" to (contact["internalAttendeeIds"] as List<*>?).orEmpty().map { id ->
                    val attendee = user(id as String)
                    mapOf("userId" to id, "name" to attendee["name"], "departmentName" to attendee["departmentName"])
                },
                "externalAttendees" to (contact["externalAttendees"] ?: emptyList<Any>()),
                "caption" to contact["caption"],
                "title" to contact["title"],
                "location" to contact["location"],
                "memo" to contact["memo"],
                "categoryIds" to (contact["categoryIds"] ?: emptyList<Any>()),
                "reaction" to mapOf(
                    "ownReactionType" to if (call.userId in likedBy) "LIKE" else "NONE",
                    "reactionCounts" to listOf(mapOf("reactionType" to "LIKE", "count" to likedBy.size)),
                ),
                "messageThreadCount" to threads.values.count { it["contactId"] == contact["id"] },
                "contactViewerLink" to "",
                "attachments" to (contact["attachments"] ?: emptyList<Any>()),
            ))
        }

        backend.route("GET", "contacts/{id}/threads") { call ->
            val contact = visible(call) ?: return@route Reply.notFound("contact", call.param("id"))
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("page is missing")
            val items = threads.values.filter { it["contactId"] == contact["id"] }
                .sortedByDescending { it["createdDateTime"] as String? }
            val from = (page - 1) * PAGE_SIZE
            Reply.ok(mapOf("hasNext" to (items.size > from + PAGE_SIZE), "items" to items.drop(from).take(PAGE_SIZE).map { ContactDetailPageEndpoints.thread(backend, it, call.userId) }))
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
