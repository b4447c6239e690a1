// Part of the backend stand-in (see backend.BackendServer): captured card images sent from the captured cards'
// settings (api.BizCardsApi.registerImageWithOcr, POST bizcards/image/includingOcrResult, from the camera;
// registerImageScan, POST bizcards/image/scanner, from the scanner). Each posted card is checked (its front image
// must decode as an image; a camera card names at least one language to read it in) and stored in the "bizCards"
// table as a card waiting to be read (UNPROCESSED), with its images, languages, tags, memo and share flag; the
// reply is the stored card. A user whose "bizCardLimits" record holds a "limit" that their cards have reached is
// refused with STORAGE_LIMIT_REACHED (402), as with a card typed in.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.io.ByteArrayInputStream
import java.util.Base64
import java.util.Date
import javax.imageio.ImageIO

class CaptureUploadEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("bizCards")
        val limits = backend.store.table("bizCardLimits")

        fun upload(body: Map<String, Any?>?, userId: String?, languages: (Map<String, Any?>) -> List<String>): Reply {
            body ?: return Reply.error(400, "REQUIRED", "no card", field = "frontImage")
            val limit = (limits[userId]?.get("limit") as? Number)?.toInt()
            if (limit != null && cards.values.count { it["userId"] == userId } >= limit) {
                return Reply.error(402, "STORAGE_LIMIT_REACHED", "the card limit $limit is reached")
            }
            val front = body["frontImage"] as? String ?: return Reply.error(400, "REQUIRED", "no front image", field = "frontImage")
            val image = runCatching { ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(front))) }.getOrNull()
                ?: return Reply.error(400, "INVALID_IMAGE_FORMAT", "the front image is not an image", field = "frontImage")
            val cardLanguages = languages(body)
            if (cardLanguages.isEmpty()) {
                return Reply.error(400, "REQUIRED", "no language to read the card in", field = "languages")
            }
            val now = BizCardEndpoints.TIME.format(Date())
            val id = "card-" + (cards.size + 1)
            val card = (mapOf(
                "id" to id,
                "userId" to userId,
                "entryStatus" to "UNPROCESSED",
                "entryLanguage" to cardLanguages.first(),
                "languages" to cardLanguages,
                "frontImage" to front,
                "frontImageSize" to listOf(image.width, image.height),
                "backImage" to body["backImage"],
                "tagIds" to body["tagIds"],
                "memo" to body["memo"],
                "shared" to body["telvaViaShareFlag"],
                "newsSource" to "NONE",
                "registeredTime" to now,
                "lastUpdateTime" to now,
                "exchangeDate" to body["exchangeDate"],
                "transferredToSalesforce" to false,
                "updatable" to true,
            ) + BizCardEndpoints.FLAGS.associateWith { false }).toMutableMap()
            cards[id] = card
            return Reply.ok(mapOf("items" to listOf(card - listOf("userId", "frontImage", "backImage"))))
        }

        backend.route("POST", "bizcards/image/includingOcrResult") { call ->
            @Suppress("UNCHECKED_CAST")
            upload(call.json(backend.store) as? Map<String, Any?>, call.userId) { body ->
                (body["digitizationRequestParameters"] as? List<Map<String, Any?>>).orEmpty().mapNotNull { it["language"] as? String }
            }
        }

        backend.route("POST", "bizcards/image/scanner") { call ->
            @Suppress("UNCHECKED_CAST")
            upload(call.json(backend.store) as? Map<String, Any?>, call.userId) { body ->
                (body["languages"] as? List<String>).orEmpty()
            }
        }
    }
}
