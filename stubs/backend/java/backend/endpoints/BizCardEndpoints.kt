// Part of the backend stand-in (see backend.BackendServer): registering a business card typed in by hand
// (api.BizCardsApi.createTelvaVia, POST bizCards). The posted card is checked (text lengths, phone and mail formats)
// and stored in the "bizCards" table with "id", "userId" and its registration time; the reply is the stored card.
// A user whose "bizCardLimits" record holds a "limit" that their cards have reached is refused with
// STORAGE_LIMIT_REACHED (402), as the registration screen expects.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BizCardEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        val limits = backend.store.table("bizCardLimits")

        backend.route("POST", "bizCards") { call ->
            @Suppress("UNCHECKED_CAST")
            val body = call.json(backend.store) as? Map<String, Any?>
                ?: return@route Reply.error(400, "INVALID_PARAMETER", "no card")
            val limit = (limits[call.userId]?.get("limit") as? Number)?.toInt()
            if (limit != null && cards.values.count { it["userId"] == call.userId } >= limit) {
                return@route Reply.error(402, "STORAGE_LIMIT_REACHED", "the card limit $limit is reached")
            }
            invalidField(body)?.let { return@route it }
            val now = TIME.format(Date())
            val id = "card-" + (cards.size + 1)
            val card = (body + mapOf(
                "id" to id,
                "userId" to call.userId,
                "entryStatus" to "AVAILABLE",
                "newsSource" to "NONE",
                "registeredTime" to now,
                "lastUpdateTime" to now,
                "exchangeDate" to (body["exchangeDate"] as? String)?.takeIf { it.isNotEmpty() },
                "transferredToSalesforce" to false,
                "updatable" to true,
            ) + FLAGS.associateWith { false }).toMutableMap()
            cards[id] = card
            Reply.ok(mapOf("item" to card - "userId"))
        }
    }

    /** The first field of the posted card that the server refuses, as its error reply. */
    internal fun invalidField(body: Map<String, Any?>): Reply? {
        @Suppress("UNCHECKED_CAST")
        val address = body["address"] as? Map<String, Any?> ?: emptyMap()
        val texts = TEXT_FIELDS.associateWith { body[it] as? String } +
            ADDRESS_FIELDS.associate { "address.$it" to address[it] as? String }
        texts.entries.firstOrNull { (_, value) -> value != null && value.length > TEXT_MAX }
            ?.let { return Reply.error(400, "TOO_LONG_LENGTH", "${it.key} is too long", field = it.key) }
        PHONE_FIELDS.firstOrNull { field -> (body[field] as? String)?.let { it.isNotEmpty() && !PHONE.matches(it) } == true }
            ?.let { return Reply.error(400, "INVALID_TEL_FAX", "$it is not a phone number", field = it) }
        if ((body["email"] as? String)?.let { it.isNotEmpty() && !MAIL.matches(it) } == true) {
            return Reply.error(400, "INVALID_MAIL", "email is not a mail address", field = "email")
        }
        return null
    }

    internal companion object {
        const val TEXT_MAX = 100
        /** The card's export and reachability flags, which every stored card carries. */
        val FLAGS = listOf("exportedByViewer", "exportedByFileAPI", "unreachableEmail", "unreachableAddress", "unreachableTel", "unreachableFax")
        val TEXT_FIELDS = listOf("companyName", "departmentName", "title", "lastName", "firstName", "email", "tel", "secondTel", "mobile", "fax", "url")
        val ADDRESS_FIELDS = listOf("postalCode", "prefecture", "city", "street", "building")
        val PHONE_FIELDS = listOf("tel", "secondTel", "mobile", "fax")
        val PHONE = Regex("[0-9+()#\\- ]+")
        val MAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        val TIME = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
