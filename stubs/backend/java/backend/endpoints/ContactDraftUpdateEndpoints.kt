// Part of the backend stand-in (see backend.BackendServer): updating a contact draft (api.ContactApi.updateContactDraft,
// sent by ContactDraftSaveWorker when a form that is already a draft is left again). "PUT contacts/drafts/{id}"
// changes the caller's own "contactDrafts" record to the posted fields, as "POST contacts/drafts"
// (ContactEditEndpoints) stores them; a draft the caller doesn't own is 404.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import backend.endpoints.ContactEditEndpoints.Companion.outsideAttendee
import java.time.Instant

class ContactDraftUpdateEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val drafts = backend.store.table("contactDrafts")
        val cards = backend.store.table("bizCards")

        backend.route("PUT", "contacts/drafts/{id}") { call ->
            val draft = drafts[call.param("id")]?.takeIf { it["ownerId"] == call.userId }
                ?: return@route Reply.notFound("contactDraft", call.param("id"))
            val title = call.fieldOrNull("title").orEmpty()
            draft.putAll(mapOf(
                "type" to call.field("type"),
                "startDateTime" to call.field("startDateTime"), "endDateTime" to call.field("endDateTime"),
                "internalAttendeeUserIds" to call.form["internalAttendeeUserIds"].orEmpty().filter { it.isNotEmpty() },
                "externalAttendees" to call.form["obvaTecTelvaViaIds"].orEmpty().filter { it.isNotEmpty() }
                    .map { outsideAttendee(cards, call, it, null) },
                "title" to title, "location" to call.fieldOrNull("location").orEmpty(),
                "memo" to call.fieldOrNull("memo").orEmpty(), "caption" to title,
                "lastModifiedDateTime" to Instant.now().toString(),
            ))
            Reply.ok(emptyMap<String, Any>())
        }
    }
}
