// Part of the backend stand-in (see backend.BackendServer): the card inbox, suggested cards that wait to be taken
// in (api.SuggestedTelvaViaApi). Records in the "suggestedBizCards" table carry "userId", "status" (standard,
// dismissed, ignored, created) and the SuggestedTelvaVia fields; each user sees their own standard ones. A user whose
// "suggestedBizCardSettings" record has "enabled" false is refused with FETCH_STATUS_IS_NOT_ENABLE. Taking a card in
// stores the posted card in "bizCards" (with "suggestionId" and "userId") after checking its fields and tag ids.
package backend.endpoints

import backend.BackendServer
import backend.Call
import backend.EndpointGroup
import backend.Reply

class SuggestedTelvaViaEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val suggestions = backend.store.table("suggestedBizCards")
        val settings = backend.store.table("suggestedBizCardSettings")
        val cards = backend.store.table("bizCards")
        val tags = backend.store.table("tags")

        fun disabled(call: Call) = settings[call.userId]?.get("enabled") == false
        fun mine(call: Call) = suggestions.values.filter { it["userId"] == call.userId && it["status"] == STANDARD }
        fun fields(record: Map<String, Any?>) = record - "userId" - "status"

        // Moves one of the user's suggestions from one status to another; anything else is an invalid id.
        fun move(call: Call, from: String, to: String): Reply {
            if (disabled(call)) return notEnabled()
            val record = suggestions[call.param("id")]?.takeIf { it["userId"] == call.userId && it["status"] == from }
                ?: return Reply.error(400, "INVALID_ID", "no suggested card ${call.param("id")} to change", field = "id")
            record["status"] = to
            return Reply.noContent()
        }

        backend.route("GET", "suggestedBizCards") { call ->
            if (disabled(call)) return@route notEnabled()
            Reply.ok(mapOf("items" to mine(call).sortedBy { it["transcriptionSuggestedTelvaViaId"].toString() }.map(::fields)))
        }
        backend.route("GET", "suggestedBizCards/count") { call ->
            if (disabled(call)) return@route notEnabled()
            Reply.ok(mapOf("count" to mine(call).size))
        }
        backend.route("POST", "suggestedBizCards/{id}/dismiss") { call -> move(call, STANDARD, DISMISSED) }
        backend.route("DELETE", "suggestedBizCards/{id}/dismiss") { call -> move(call, DISMISSED, STANDARD) }
        backend.route("POST", "suggestedBizCards/{id}/ignore") { call -> move(call, DISMISSED, IGNORED) }
        backend.route("POST", "suggestedBizCards/{id}/createTelvaVia") { call ->
            if (disabled(call)) return@route notEnabled()
            val id = call.param("id")
            val record = suggestions[id]?.takeIf { it["userId"] == call.userId }
                ?: return@route Reply.error(400, "INVALID_ID", "no suggested card $id", field = "id")
            if (record["status"] == CREATED) return@route Reply.error(400, "ALREADY_EXISTS", "suggested card $id is taken in")
            @Suppress("UNCHECKED_CAST")
            val body = call.json(backend.store) as? Map<String, Any?> ?: return@route Reply.error(400, "INVALID_PARAMETER", "no card")
            @Suppress("UNCHECKED_CAST")
            val tagIds = (body["tagIds"] as? List<Any?>).orEmpty().map { it.toString() }
            tagIds.firstOrNull { it !in tags }?.let {
                return@route Reply.error(404, "NOT_FOUND", "tag $it not found", field = "tagIds")
            }
            invalidField(body)?.let { return@route it }
            cards["card-" + (cards.size + 1)] = (body + mapOf("suggestionId" to id, "userId" to call.userId)).toMutableMap()
            record["status"] = CREATED
            Reply.noContent()
        }
    }

    /** The first field of the posted card that the server refuses, as its error reply. */
    private fun invalidField(body: Map<String, Any?>): Reply? {
        @Suppress("UNCHECKED_CAST")
        val address = body["address"] as? Map<String, Any?> ?: emptyMap()
        val texts = TEXT_FIELDS.associateWith { body[it] as? String } +
            ADDRESS_FIELDS.associate { "address.$it" to address[it] as? String }
        texts.entries.firstOrNull { (field, value) -> value != null && value.length > if (field == "memo") MEMO_MAX else TEXT_MAX }
            ?.let { return Reply.error(400, "TOO_LONG_LENGTH", "${it.key} is too long", field = it.key) }
        PHONE_FIELDS.firstOrNull { field -> (body[field] as? String)?.let { !PHONE.matches(it) } == true }
            ?.let { return Reply.error(400, "INVALID_TEL_FAX", "$it is not a phone number", field = it) }
        if ((body["email"] as? String)?.let { !MAIL.matches(it) } == true) {
            return Reply.error(400, "INVALID_MAIL", "email is not a mail address", field = "email")
        }
        return null
    }

    private companion object {
        const val STANDARD = "standard"
        const val DISMISSED = "dismissed"
        const val IGNORED = "ignored"
        const val CREATED = "created"
        const val TEXT_MAX = 100
        const val MEMO_MAX = 2000
        val TEXT_FIELDS = listOf("companyName", "departmentName", "title", "lastName", "firstName", "email", "tel", "mobile", "fax", "memo")
        val ADDRESS_FIELDS = listOf("postalCode", "prefecture", "city", "street", "building")
        val PHONE_FIELDS = listOf("tel", "mobile", "fax")
        val PHONE = Regex("[0-9+()\\- ]+")
        val MAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        fun notEnabled() = Reply.error(400, "FETCH_STATUS_IS_NOT_ENABLE", "suggested cards are not enabled for this user")
    }
}
