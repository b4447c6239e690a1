// Part of the backend stand-in (see backend.BackendServer): the QR code of a shared virtual card.
// The QR code of a card (image.ImageLoader.loadQrCode, myEcards/{id}/qrCode; the image loader sends no token) is a PNG
// encoding the card's shared URL ("ecardUrl" on the "myEcards" record, see VirtualCardEndpoints); a card not shared
// has none.
package backend.endpoints

import backend.BackendServer
import backend.EndpointGroup
import backend.Reply
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class VirtualCardQrCodeEndpoints : EndpointGroup {
    override fun register(backend: BackendServer) {
        val ecards = backend.store.table("myEcards")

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
    }
}
