// Part of the backend stand-in (see backend.BackendServer): the following tab's contact lists
// (app.contacts.ContactRemoteDataSource.getFollowingContacts / getMelviLixContacts). Contacts are the "contacts"
// records (id, ownerId, companyId, type, startDate, startTime, caption, memo, externalAttendees, hasAttachment,
// messageThreadCount, registeredDateTime, likedBy = ids of the users who liked it). "contacts/followees" lists those
// owned by the colleagues the signed-in user follows ("userFollows", "userId/colleagueId"), "contacts/melviLix" those
// with a company the user follows ("followedCompanies", "userId/companyId"); both newest registration first, 20 a page
// from page 1. contactTypes (repeated) keeps only those types, excludeEmptyMemo=true only contacts with a memo,
// excludeOwnContact=true only contacts the user does not own,
// registeredDateTime / registeredDate (the daily following-contact lists) only contacts registered on that day.
package backend.endpoints

import backend.BackendServer
import backend.BadRequest
import backend.Call
import backend.EndpointGroup
import backend.Reply
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Locale

class FollowingContactsEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val contacts = backend.store.table("contacts")
        val users = backend.store.table("users")
        val companies = backend.store.table("companies")
        val userFollows = backend.store.table("userFollows")
        val companyFollows = backend.store.table("followedCompanies")

        fun page(call: Call, selected: (MutableMap<String, Any?>) -> Boolean): Pair<List<MutableMap<String, Any?>>, Boolean> {
            val page = call.queryParam("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("page is missing")
            val types = (call.query["contactTypes"].orEmpty() + call.query["contactTypes[]"].orEmpty()).toSet()
            val memoOnly = call.queryParam("excludeEmptyMemo") == "true"
            val day = (call.queryParam("registeredDateTime") ?: call.queryParam("registeredDate"))?.let(::dayOf)
            val items = contacts.values
                .filter(selected)
                .filter { day == null || (it["registeredDateTime"] as String?)?.let(::dayOf) == day }
                .filter { types.isEmpty() || it["type"] in types }
                .filter { !memoOnly || !(it["memo"] as String?).isNullOrEmpty() }
                .filter { call.queryParam("excludeOwnContact") != "true" || it["ownerId"] != call.userId }
                .sortedByDescending { it["registeredDateTime"] as String? }
            val from = (page - 1) * PAGE_SIZE
            return items.drop(from).take(PAGE_SIZE) to (items.size > from + PAGE_SIZE)
        }

        fun item(call: Call, contact: Map<String, Any?>) = contactListItem(users, call, contact)

        backend.route("GET", "contacts/followees") { call ->
            val (items, hasNext) = page(call) { "${call.userId}/${it["ownerId"]}" in userFollows }
            Reply.ok(mapOf("hasNext" to hasNext, "items" to items.map { item(call, it) }))
        }

        backend.route("GET", "contacts/melviLix") { call ->
            val (items, hasNext) = page(call) { it["companyId"] != null && "${call.userId}/${it["companyId"]}" in companyFollows }
            Reply.ok(mapOf("hasNext" to hasNext, "items" to items.map { contact ->
                item(call, contact).apply {
                    put("companyId", contact["companyId"])
                    // A string as the following tab's client reads it; for the daily list's query (registeredDate,
                    // read through Moshi) the object the app's app.model2.CompanyName reads ({"value": name}).
                    val name = companies[contact["companyId"]]?.get("name")
                    put("companyName", if (call.queryParam("registeredDate") == null) name else name?.let { mapOf("value" to it) })
                }
            }))
        }
    }

    private companion object {
        const val PAGE_SIZE = 20

        /**
         * The day (in this machine's zone) of a registration time: an ISO-8601 time as the store keeps it, or a
         * date as the app's queries send it (an ISO date, "2026-12-17", or java.util.Date's toString, e.g.
         * "Thu Dec 17 03:27:47 UTC 2026").
         */
        fun dayOf(text: String): LocalDate = if (Regex("\\d{4}-\\d{2}-\\d{2}").matches(text)) LocalDate.parse(text) else try {
            OffsetDateTime.parse(text).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
        } catch (e: DateTimeParseException) {
            val date = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(text) ?: throw BadRequest("bad date $text")
            date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        }
    }
}

/** A contact as the contact lists' pages carry it (contact.model.ContactListItem). */
internal fun contactListItem(users: Map<String, Map<String, Any?>>, call: Call, contact: Map<String, Any?>): MutableMap<String, Any?> {
    val owner = users[contact["ownerId"]]
    val likedBy = (contact["likedBy"] as List<*>?).orEmpty()
    return mutableMapOf(
        "id" to contact["id"],
        "type" to contact["type"],
        "owner" to mapOf(
            "id" to contact["ownerId"],
            "name" to (owner?.get("name") ?: ""),
            "departmentName" to (owner?.get("udepartmentName") ?: ""),
            "lastImageUpdateTime" to owner?.get("lastImageUpdateDateTime"),
        ),
        "startDate" to contact["startDate"],
        "startTime" to contact["startTime"],
        "externalAttendees" to (contact["externalAttendees"] ?: emptyList<Any>()),
        "caption" to contact["caption"],
        "reaction" to mapOf(
            "ownReactionType" to if (call.userId in likedBy) "LIKE" else "NONE",
            "reactionCounts" to listOf(mapOf("reactionType" to "LIKE", "count" to likedBy.size)),
        ),
        "hasAttachment" to (contact["hasAttachment"] ?: false),
        "registeredDateTime" to contact["registeredDateTime"],
        "messageThreadCount" to (contact["messageThreadCount"] ?: 0),
    )
}
