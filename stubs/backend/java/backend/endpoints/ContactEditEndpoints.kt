// Part of the backend stand-in (see backend.BackendServer): creating a contact and saving a contact draft
// (api.ContactApi.createContact, createContactDraft). "POST contacts" stores the posted fields as a "contacts"
// record owned by the caller: internalAttendeeIds from the indexed internalAttendees[i].userId fields, and the outside
// attendees named by externalAttendees[i].telvaViaId, filled from the caller's "bizCards" record of that id; its
// caption is the title, else the first outside attendee's company. At least one attendee of each kind is required.
// "POST contacts/drafts" stores a "contactDrafts" record of the caller with the posted fields; "GET contacts/drafts/{id}"
// serves one of them (api.ContactApi.getContactDraft), its colleagues named from "users" or their accounts.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.Call
import backend.EndpointGroup
import backend.Reply
import java.time.Instant
import java.time.OffsetTime
import java.util.UUID

class ContactEditEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val contacts = backend.store.table("contacts")
        val drafts = backend.store.table("contactDrafts")
        val cards = backend.store.table("bizCards")

        fun outsideAttendee(call: Call, telvaViaId: String, personId: String?) = outsideAttendee(cards, call, telvaViaId, personId)

        backend.route("POST", "contacts") { call ->
            val internal = indexed(call, "internalAttendees", "userId")
            val telvaViaIds = indexed(call, "externalAttendees", "telvaViaId")
            val personIds = indexed(call, "externalAttendees", "personId")
            if (internal.isEmpty() || telvaViaIds.isEmpty()) throw BadRequest("attendees are missing")
            val outside = telvaViaIds.mapIndexed { i, id -> outsideAttendee(call, id, personIds.getOrNull(i)) }
            val title = call.fieldOrNull("title").orEmpty()
            val id = UUID.randomUUID().toString()
            contacts[id] = mutableMapOf(
                "id" to id, "ownerId" to call.userId, "type" to call.field("type"),
                "startDate" to call.field("startDate"), "startTime" to timeOfDay(call.field("startTime")),
                "endDate" to call.field("endDate"), "endTime" to timeOfDay(call.field("endTime")),
                "title" to title, "location" to call.fieldOrNull("location").orEmpty(), "memo" to call.fieldOrNull("memo").orEmpty(),
                "caption" to title.ifEmpty { outside.first()["companyName"] as String? ?: "" },
                "categoryIds" to call.form["categoryIds"].orEmpty().filter { it.isNotEmpty() },
                "internalAttendeeIds" to internal, "externalAttendees" to outside,
                "registeredDateTime" to Instant.now().toString(),
            )
            call.fieldOrNull("draftId")?.let { drafts.remove(it) }
            Reply.ok(mapOf("id" to id))
        }

        backend.route("POST", "contacts/drafts") { call ->
            val id = UUID.randomUUID().toString()
            val title = call.fieldOrNull("title").orEmpty()
            val outside = call.form["obvaTecTelvaViaIds"].orEmpty().filter { it.isNotEmpty() }.map { outsideAttendee(call, it, null) }
            drafts[id] = mutableMapOf(
                "id" to id, "ownerId" to call.userId, "type" to call.field("type"),
                "startDateTime" to call.field("startDateTime"), "endDateTime" to call.field("endDateTime"),
                "internalAttendeeUserIds" to call.form["internalAttendeeUserIds"].orEmpty().filter { it.isNotEmpty() },
                "externalAttendees" to outside, "title" to title, "location" to call.fieldOrNull("location").orEmpty(),
                "memo" to call.fieldOrNull("memo").orEmpty(), "caption" to title,
                "lastModifiedDateTime" to Instant.now().toString(), "hasAttachment" to false,
            )
            Reply.ok(mapOf("id" to id))
        }

        backend.route("GET", "contacts/drafts/{id}") { call ->
            val draft = drafts[call.param("id")]?.takeIf { it["ownerId"] == call.userId }
                ?: return@route Reply.notFound("contactDraft", call.param("id"))
            Reply.ok(mapOf(
                "id" to draft["id"], "type" to draft["type"],
                "startDateTime" to draft["startDateTime"], "endDateTime" to draft["endDateTime"],
                "externalAttendees" to (draft["externalAttendees"] as List<*>).map { it as Map<*, *>
                    mapOf("telvaViaId" to it["telvaViaId"], "personId" to it["personId"], "entryStatus" to it["telvaViaEntryStatus"],
                        "lastName" to it["lastName"], "firstName" to it["firstName"])
                },
                "internalAttendees" to (draft["internalAttendeeUserIds"] as List<*>).map { id ->
                    val user = backend.store.table("users")[id]
                    mapOf("userId" to id, "name" to (user?.get("name") ?: backend.store.account(id as String)?.name ?: ""),
                        "departmentName" to (user?.get("udepartmentName") ?: ""))
                },
                "title" to draft["title"], "location" to draft["location"], "memo" to draft["memo"],
                "categoryIds" to emptyList<String>(), "attachments" to emptyList<Any>(),
            ))
        }
    }

    companion object {
        /** The values posted under "[list][i].[field]", i from 0 on. */
        fun indexed(call: Call, list: String, field: String): List<String> =
            generateSequence(0) { it + 1 }.map { call.fieldOrNull("$list[$it].$field") }.takeWhile { it != null }
                .filterNotNull().toList()

        /** An outside attendee named by its card id, filled from the caller's card of that id in [cards]. */
        fun outsideAttendee(cards: MutableMap<String, MutableMap<String, Any?>>, call: Call, telvaViaId: String, personId: String?): Map<String, Any?> {
            val card = cards[telvaViaId]?.takeIf { it["userId"] == call.userId }
            return mapOf(
                "personId" to (personId ?: card?.get("personId") ?: ""), "telvaViaId" to telvaViaId,
                "companyId" to card?.get("companyId"), "companyName" to card?.get("companyName"),
                "departmentName" to card?.get("departmentName"), "title" to card?.get("title"),
                "lastName" to card?.get("lastName"), "firstName" to card?.get("firstName"),
                "telvaViaEntryStatus" to "AVAILABLE",
            )
        }

        // A posted time carries its zone ("10:00:00Z"); the contact lists and the detail serve the time of day ("10:00").
        fun timeOfDay(time: String): String = runCatching { OffsetTime.parse(time).toLocalTime().toString() }.getOrDefault(time)
    }
}
