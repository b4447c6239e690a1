package scan.detection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import java.nio.ByteBuffer

/**
 * Data class representation of an image.
 *
 * @param bytes the serialized image.
 * @param width the width of the image frame.
 * @param height the height of the image frame.
 * */
class RawImage<Format>(
    val bytes: ByteArray,
    val width: Int,
    val height: Int,
) {
    /**
     * The image as an ARGB_8888 bitmap scaled to [width], with the outline of each region of
     * [result] (given for that width) drawn over it. Null when the bytes hold no such image.
     */
    fun render(result: SegmentationResult, width: Int): Bitmap? {
        if (bytes.size < this.width * this.height * 4) return null
        val source = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        source.copyPixelsFromBuffer(ByteBuffer.wrap(bytes))
        val height = this.height * width / this.width
        val bitmap = Bitmap.createScaledBitmap(source, width, height, true)
            .copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.GREEN
            strokeWidth = 3f
        }
        for (region in result.regions) {
            val path = Path()
            region.points.forEachIndexed { i, p ->
                if (i == 0) path.moveTo(p.x.toFloat(), p.y.toFloat()) else path.lineTo(p.x.toFloat(), p.y.toFloat())
            }
            path.close()
            canvas.drawPath(path, paint)
        }
        return bitmap
    }
}
