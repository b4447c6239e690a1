// Part of the backend stand-in (see backend.BackendServer): sending the user's own virtual card back to the sharer of a
// card taken in by link (api.VirtualCardApi.sendVirtualCard, POST myEcards/send, form ecardToken, exchangeId,
// replyEcardInWelrerioToken). The reply token is the one the take-in answered ("ecardReplyTokens", see
// VirtualCardTakeInEndpoints): the caller's, for the sharer whose URL holds the ecardToken, good once. The sharer then
// holds the caller's card ("myEcards") as a card of theirs (VirtualCardTakeInEndpoints.holdCard), and the exchange is in
// both histories ("ecardExchangeHistories", "<userId>/<id>"): sent for the caller, received for the sharer. A reply
// token that is unknown, used or another user's is refused with 403 INVALID_REPLY_ECARD_IN_WELRERIO_TOKEN, an ecardToken
// not of the sharer with 403 INVALID_ECARD_TOKEN.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.util.Date
import java.util.UUID

class VirtualCardSendBackEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("myEcards")
        val tokens = backend.store.table("ecardTokens")
        val replyTokens = backend.store.table("ecardReplyTokens")
        val histories = backend.store.table("ecardExchangeHistories")

        backend.route("POST", "myEcards/send") { call ->
            val reply = replyTokens[call.field("replyEcardInWelrerioToken")]?.takeIf { it["userId"] == call.userId }
                ?: return@route Reply.error(403, "INVALID_REPLY_ECARD_IN_WELRERIO_TOKEN", "the reply token is not good", field = "replyEcardInWelrerioToken")
            val sharer = reply["toUserId"] as String
            if (tokens[call.field("ecardToken")]?.get("userId") != sharer) {
                return@route Reply.error(403, "INVALID_ECARD_TOKEN", "the card's link is not the sharer's", field = "ecardToken")
            }
            val own = cards[call.userId!!] ?: return@route Reply.notFound("myEcard", call.userId!!)
            val cardId = VirtualCardTakeInEndpoints.holdCard(backend, own, sharer)
            replyTokens.remove(call.field("replyEcardInWelrerioToken"))

            val now = BizCardEndpoints.TIME.format(Date())
            val id = "ex-" + UUID.randomUUID()
            fun person(card: Map<String, Any?>?, telvaViaId: String?) =
                mapOf("telvaViaId" to telvaViaId, "lastName" to card?.get("lastName"), "firstName" to card?.get("firstName"),
                    "companyName" to card?.get("companyName"), "isDigitized" to true)
            histories["${call.userId}/$id"] = mutableMapOf(
                "person" to person(cards[sharer], null),
                "outgoingHistory" to mapOf("outgoingHistoryId" to id, "outgoingDateTime" to now),
            )
            histories["$sharer/$id"] = mutableMapOf(
                "person" to person(own, cardId),
                "incomingHistory" to mapOf("incomingHistoryId" to id, "incomingDateTime" to now, "canSendBack" to false),
            )
            Reply.noContent()
        }
    }
}
