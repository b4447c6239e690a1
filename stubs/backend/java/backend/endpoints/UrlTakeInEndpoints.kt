// Part of the backend stand-in (see backend.BackendServer): taking in a virtual card by the URL that the camera's QR
// code scan read (api.VirtualCardApi.takeInVirtualCardFromUrl, POST ecards/takeIn with the field "url"). A virtual
// card URL (".../virtual_cards/{id}?token={token}", as VirtualCardEndpoints issues it) is taken in by its token as a
// link's take-in is (VirtualCardTakeInEndpoints.takeIn): a token no shared URL holds, or an expired or used-up one, is
// refused with 403 INVALID_ECARD_TOKEN. A blank URL is refused with 400 REQUIRED, any other text with 400
// INVALID_ECARD_URL_FORMAT. The answer is the new card's id, its type and the arguments to send the taker's card back
// with (the URL's token, the new exchange's id and the reply token).
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.util.UUID

class UrlTakeInEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        backend.route("POST", "ecards/takeIn") { call ->
            val url = call.fieldOrNull("url").orEmpty()
            if (url.isBlank()) return@route Reply.error(400, "REQUIRED", "url is required", field = "url")
            val token = CARD_URL.matchEntire(url)?.groupValues?.get(1)
                ?: return@route Reply.error(400, "INVALID_ECARD_URL_FORMAT", "not a virtual card URL", field = "url")
            val exchangeId = "exchange-" + UUID.randomUUID()
            val (cardId, replyToken) = VirtualCardTakeInEndpoints.takeIn(backend, token, call.userId!!, exchangeId)
                ?: return@route Reply.error(403, "INVALID_ECARD_TOKEN", "the card's link is not shared or has expired", field = "url")
            Reply.ok(
                mapOf(
                    "id" to cardId,
                    "ecardType" to "WELRERIO_ECARD",
                    "replyArgs" to mapOf("ecardToken" to token, "exchangeId" to exchangeId, "replyEcardInWelrerioToken" to replyToken),
                ),
            )
        }
    }

    private companion object {
        val CARD_URL = Regex("https://[^/]+/virtual_cards/[^/?]+\\?token=([^&]+)")
    }
}
