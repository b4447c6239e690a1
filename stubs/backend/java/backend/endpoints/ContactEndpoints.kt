// Part of the backend stand-in (see backend.BackendServer): the attended contact list's calls
// (app.contacts.ContactRemoteDataSource.searchContacts / getContactDrafts). "contacts" lists the "contacts"
// records (as in FollowingContactsEndpoints, plus internalAttendeeIds = ids of the users who attended) that match
// every filter given: ownerUserIds (repeated: owned by one of them), internalAttendeeUserIds (repeated: one of them
// attended), contactTypes, excludeEmptyMemo=true; newest registration first, 20 a page from page 1.
// "contacts/drafts" lists the signed-in user's "contactDrafts" (id, ownerId, type, externalAttendees, caption,
// lastModifiedDateTime, hasAttachment), last modified first.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.EndpointGroup
import backend.Reply

class ContactEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val contacts = backend.store.table("contacts")
        val drafts = backend.store.table("contactDrafts")
        val users = backend.store.table("users")

        backend.route("GET", "contacts") { call ->
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("page is missing")
            val owners = call.query["ownerUserIds"].orEmpty()
            val attendees = call.query["internalAttendeeUserIds"].orEmpty()
            val types = call.query["contactTypes"].orEmpty()
            val memoOnly = call.queryParam("excludeEmptyMemo") == "true"
            val items = contacts.values
                .filter { owners.isEmpty() || it["ownerId"] in owners }
                .filter { attendees.isEmpty() || (it["internalAttendeeIds"] as List<*>?).orEmpty().any { id -> id in attendees } }
                .filter { types.isEmpty() || it["type"] in types }
                .filter { !memoOnly || !(it["memo"] as String?).isNullOrEmpty() }
                .sortedByDescending { it["registeredDateTime"] as String? }
            val from = (page - 1) * PAGE_SIZE
            Reply.ok(mapOf(
                "hasNext" to (items.size > from + PAGE_SIZE),
                "items" to items.drop(from).take(PAGE_SIZE).map { contactListItem(users, call, it) },
            ))
        }

        backend.route("GET", "contacts/drafts") { call ->
            val items = drafts.values
                .filter { it["ownerId"] == call.userId }
                .sortedByDescending { it["lastModifiedDateTime"] as String? }
                .map { draft ->
                    mapOf(
                        "id" to draft["id"],
                        "type" to draft["type"],
                        "externalAttendees" to (draft["externalAttendees"] ?: emptyList<Any>()),
                        "caption" to draft["caption"],
                        "lastModifiedDateTime" to draft["lastModifiedDateTime"],
                        "hasAttachment" to (draft["hasAttachment"] ?: false),
                    )
                }
            Reply.ok(mapOf("items" to items))
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
