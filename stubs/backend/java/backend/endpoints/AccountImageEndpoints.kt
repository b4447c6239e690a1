// Part of the backend stand-in (see backend.BackendServer): the signed-in user's icon and background images as the
// account screen uploads them (api.AccountsApi updateIconImage, updateBgImage: a JSON body whose "image" is a Base64
// JPEG) and as the image loader reads them back (image.ImageRequester users/{id}/iconImage, users/{id}/bgImage; the
// loader sends no token). An upload keeps the image bytes and its time in the "accountImages" records.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date

class AccountImageEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val images = backend.store.table("accountImages")
        for (kind in listOf("iconImage", "bgImage")) {
            backend.route("POST", "accounts/me/$kind") { call ->
                val encoded = ((call.json(backend.store) as? Map<*, *>)?.get("image") as? String).orEmpty()
                if (encoded.isEmpty()) return@route Reply.error(400, "REQUIRED", "image is required", field = "image")
                val updated = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(Date())
                images["${call.userId}/$kind"] = mutableMapOf("image" to Base64.getDecoder().decode(encoded), "updated" to updated)
                Reply.noContent()
            }
            backend.route("GET", "users/{id}/$kind", public = true) { call ->
                val image = images["${call.param("id")}/$kind"]?.get("image") as? ByteArray
                    ?: return@route Reply.notFound(kind, call.param("id"))
                Reply(200, image, mapOf("Content-Type" to "image/jpeg"))
            }
        }
    }
}
