// Part of the backend stand-in (see backend.BackendServer): a shared virtual card's exchange link as others take it.
// The QR code of a card (image.ImageLoader.loadQrCode, myEcards/{id}/qrCode; the image loader sends no token) is a PNG
// encoding the card's shared URL ("ecardUrl" on the "myEcards" record, see VirtualCardEndpoints); a card not shared
// has none. Receiving the card by its link (api.VirtualCardApi.takeInVirtualCard, POST ecards/{ecardToken}/takeIn):
// the token is one that sharing the sender's card issued ("ecardTokens"); a token that is unknown, or whose URL is
// unshared, past its expiration or at its receiving count, is refused with INVALID_ECARD_TOKEN (403). Otherwise the
// sender's card joins the receiver's cards ("bizCards", its person in "persons"), the URL's received count goes up,
// and the reply names the new card with a token to reply with.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import javax.imageio.ImageIO

class VirtualCardExchangeEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val ecards = backend.store.table("myEcards")
        val tokens = backend.store.table("ecardTokens")
        val cards = backend.store.table("bizCards")
        val persons = backend.store.table("persons")

        backend.route("GET", "myEcards/{id}/qrCode", public = true) { call ->
            val url = ecards.values.firstOrNull { it["id"] == call.param("id") }?.get("ecardUrl") as Map<*, *>?
                ?: return@route Reply.notFound("ecardUrl", call.param("id"))
            val matrix = QRCodeWriter().encode(url["ecardUrl"] as String, BarcodeFormat.QR_CODE, 300, 300)
            val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
            }
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            Reply(200, png, mapOf("Content-Type" to "image/png"))
        }

        backend.route("POST", "ecards/{ecardToken}/takeIn") { call ->
            val sender = tokens[call.param("ecardToken")]?.get("userId") as String?
            val ecard = sender?.let { ecards[it] }
            @Suppress("UNCHECKED_CAST")
            val url = ecard?.get("ecardUrl") as Map<String, Any?>?
            val expiration = (url?.get("expirationDateTime") as String?)?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(it) }
            val received = (url?.get("receivedCount") as Number?)?.toInt() ?: 0
            val max = (url?.get("maxReceivingCount") as Number?)?.toInt()
            if (ecard == null || url == null || expiration?.before(Date()) == true || (max != null && received >= max)) {
                return@route Reply.error(403, "INVALID_ECARD_TOKEN", "the exchange link is no longer valid")
            }
            ecard["ecardUrl"] = url + ("receivedCount" to received + 1)
            val fields = listOf("lastName", "firstName", "companyName", "departmentName", "title", "email", "tel", "mobile")
                .associateWith { ecard[it] }.filterValues { it != null }
            val personId = "p-" + (persons.size + 1)
            val cardId = "card-" + (cards.size + 1)
            persons[personId] = (fields + mapOf("id" to personId, "isEcardExchanged" to true, "isResigned" to false)).toMutableMap()
            cards[cardId] = (fields + mapOf("id" to cardId, "userId" to call.userId, "personId" to personId, "entryStatus" to "AVAILABLE")).toMutableMap()
            Reply.ok(mapOf("id" to cardId, "replyEcardInWelrerioToken" to UUID.randomUUID().toString()))
        }
    }
}
