// Part of the backend stand-in (see backend.BackendServer): the icon of the signed-in user's virtual card. The crop
// screen sends it (api.VirtualCardApi registerVirtualCardIcon, myEcards/{id}/icon: a JSON body whose "image" is a
// Base64 JPEG) and the image loader reads it back (loadCircleIcon, the same path; the loader sends no token). The icon
// is the card owner's account icon, the "accountImages" record "<userId>/iconImage" (see AccountImageEndpoints).
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date

class VirtualCardIconEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val cards = backend.store.table("myEcards")
        val images = backend.store.table("accountImages")

        backend.route("POST", "myEcards/{id}/icon") { call ->
            if (cards[call.userId!!]?.get("id") != call.param("id")) return@route Reply.notFound("myEcard", call.param("id"))
            val encoded = ((call.json(backend.store) as? Map<*, *>)?.get("image") as? String).orEmpty()
            if (encoded.isEmpty()) return@route Reply.error(400, "REQUIRED", "image is required", field = "image")
            val updated = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(Date())
            images["${call.userId}/iconImage"] = mutableMapOf("image" to Base64.getDecoder().decode(encoded), "updated" to updated)
            Reply.noContent()
        }

        backend.route("GET", "myEcards/{id}/icon", public = true) { call ->
            val owner = cards.entries.firstOrNull { it.value["id"] == call.param("id") }?.key
            val image = images["$owner/iconImage"]?.get("image") as? ByteArray
                ?: return@route Reply.notFound("icon", call.param("id"))
            Reply(200, image, mapOf("Content-Type" to "image/jpeg"))
        }
    }
}
