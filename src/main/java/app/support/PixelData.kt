package app.support

import android.graphics.Bitmap
import scan.detection.RawImage
import java.nio.ByteBuffer

/**
 * The bitmap's pixels as the RGBA 8888 bytes the card detector reads (the layout [RawImage.render]
 * reads back). Only ARGB_8888 bitmaps hold that layout: any other config throws
 * IllegalArgumentException, which the capture steps turn into a failed result.
 */
fun Bitmap.toPixelData(): RawImage<Any> {
    require(config == Bitmap.Config.ARGB_8888) { "Bitmap config must be ARGB_8888: $config" }
    val buffer = ByteBuffer.allocate(byteCount)
    copyPixelsToBuffer(buffer)
    return RawImage(buffer.array(), width, height)
}
