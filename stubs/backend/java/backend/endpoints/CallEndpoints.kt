// Part of the backend stand-in (see backend.BackendServer): what the call jobs send. "contacts/autoGenerate"
// (api.ContactApi.autoGenerateContact, the contact a caller card registers for an incoming call) adds a "contacts"
// record (id, ownerId, type, startDate, startTime, endDate, endTime, externalAttendees: the card's id and person,
// registeredDateTime) for a card of the signed-in user's ("bizCards"); another card is refused as NOT_EXISTS.
// PATCH "accounts/me/serviceSetting" (api.AccountsApi.updateServiceSettingObservable, the outgoing call prefix)
// sets the fields given on the user's "serviceSettings" row, made when the setting was first read.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.time.OffsetDateTime
import java.util.UUID

class CallEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val contacts = backend.store.table("contacts")
        val cards = backend.store.table("bizCards")
        val serviceSettings = backend.store.table("serviceSettings")

        backend.route("POST", "contacts/autoGenerate") { call ->
            val cardId = call.field("obvaTec.telvaViaId")
            val card = cards[cardId]?.takeIf { it["userId"] == call.userId }
                ?: return@route Reply.error(400, "NOT_EXISTS", "biz card $cardId not found", field = "obvaTec.telvaViaId")
            val id = UUID.randomUUID().toString()
            contacts[id] = mutableMapOf(
                "id" to id, "ownerId" to call.userId, "type" to call.field("type"),
                "startDate" to call.field("startDate"), "startTime" to call.field("startTime"),
                "endDate" to call.field("endDate"), "endTime" to call.field("endTime"),
                "externalAttendees" to listOf(mapOf("telvaViaId" to cardId, "personId" to card["personId"])),
                "registeredDateTime" to OffsetDateTime.now().toString(),
            )
            Reply.ok(mapOf("id" to id))
        }

        backend.route("PATCH", "accounts/me/serviceSetting") { call ->
            val row = serviceSettings[call.userId!!] ?: return@route Reply.notFound("serviceSetting", call.userId!!)
            (call.json(backend.store) as Map<*, *>).forEach { (key, value) -> row[key as String] = value }
            Reply.ok(mapOf("item" to row.toMap()))
        }
    }
}
