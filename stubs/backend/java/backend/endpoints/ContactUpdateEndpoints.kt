// Part of the backend stand-in (see backend.BackendServer): editing a contact (api.ContactApi.updateContact).
// "PATCH contacts/{id}" changes the caller's own "contacts" record to the posted fields, as "POST contacts"
// (ContactEditEndpoints) stores them: the attendees from the indexed internalAttendees[i].userId and
// externalAttendees[i].telvaViaId fields, at least one of each kind; the categories from categoryIds[i]; of its
// attachments those named by attachmentIds[i]. A contact the caller doesn't own is 404.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.Call
import backend.EndpointGroup
import backend.Reply
import backend.endpoints.ContactEditEndpoints.Companion.indexed
import backend.endpoints.ContactEditEndpoints.Companion.outsideAttendee
import backend.endpoints.ContactEditEndpoints.Companion.timeOfDay

class ContactUpdateEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val contacts = backend.store.table("contacts")
        val cards = backend.store.table("bizCards")

        fun listed(call: Call, list: String): List<String> =
            generateSequence(0) { it + 1 }.map { call.fieldOrNull("$list[$it]") }.takeWhile { it != null }.filterNotNull().toList()

        backend.route("PATCH", "contacts/{id}") { call ->
            val contact = contacts[call.param("id")]?.takeIf { it["ownerId"] == call.userId }
                ?: return@route Reply.notFound("contact", call.param("id"))
            val internal = indexed(call, "internalAttendees", "userId")
            val telvaViaIds = indexed(call, "externalAttendees", "telvaViaId")
            val personIds = indexed(call, "externalAttendees", "personId")
            if (internal.isEmpty() || telvaViaIds.isEmpty()) throw BadRequest("attendees are missing")
            val outside = telvaViaIds.mapIndexed { i, id -> outsideAttendee(cards, call, id, personIds.getOrNull(i)) }
            val title = call.fieldOrNull("title").orEmpty()
            val attachmentIds = listed(call, "attachmentIds")
            contact.putAll(mapOf(
                "type" to call.field("type"),
                "startDate" to call.field("startDate"), "startTime" to timeOfDay(call.field("startTime")),
                "endDate" to call.field("endDate"), "endTime" to timeOfDay(call.field("endTime")),
                "title" to title, "location" to call.fieldOrNull("location").orEmpty(), "memo" to call.fieldOrNull("memo").orEmpty(),
                "caption" to title.ifEmpty { outside.first()["companyName"] as String? ?: "" },
                "categoryIds" to listed(call, "categoryIds"),
                "internalAttendeeIds" to internal, "externalAttendees" to outside,
                "attachments" to (contact["attachments"] as List<*>?).orEmpty().filter { (it as Map<*, *>)["attachmentId"] in attachmentIds },
            ))
            Reply.ok(emptyMap<String, Any>())
        }
    }
}
