/*
 * Draws a region of an image, chosen by srcOffset and srcSize, stretched to the draw scope's size.
 * applyAlpha and applyColorFilter keep their values in alpha2 and colorFilter2 and return true, so
 * Painter.draw never needs a layer for them and onDraw passes both straight to the drawing call.
 * The offset and size are packed Longs whose high and low 32 bits are read as two Ints.
 */
package app.painter

import app.ui.compose.h1_2
import c4.k_2
import c4.m_2
import n2.f_2
import app.graphics.color.c0_2
import app.graphics.color.h0_2
import app.graphics.color.w_2
import q2.d_2

/**
 * A [Painter] implementation that draws a [h0_2].
 *
 * top left : srcOffset,
 * width and height : srcSize
 */

class BitmapPainter(
    val image: h0_2,
    val srcOffset: Long,
    val srcSize: Long,
): Painter(){

    var alpha2:Float = 1.0f
    var colorFilter2: w_2? = null
    var filterQuality: Int = 1

    init {
        // Each packed half of the offset and size must be non-negative, and the size halves may
        // not exceed image.width and image.height; otherwise require throws
        // IllegalArgumentException during construction.
        require(
            (srcOffset shr 32).toInt() >= 0 &&
                (srcOffset and 0xffffffffL).toInt() >= 0 &&
                (srcSize shr 32).toInt() >= 0 &&
                (srcSize and 0xffffffffL).toInt() >= 0 &&
                (srcSize shr 32).toInt() <= image.width &&
                (srcSize and 0xffffffffL).toInt() <= image.height
        )
    }

    val dstSize: Long = srcSize

    /**
     * Returning true makes Painter.draw skip creating layerPaint and setting useLayer for alpha.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha2 = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: w_2?): Boolean {
        this.colorFilter2 = colorFilter
        return true
    }

    /**
     * Returns the size of the painter defined by the size of the image that it has to draw
     */
    override fun getIntrinsicSize(): Long = x2.d_2.g(dstSize)

    /**
     * Draw the image into the [drawScope] scope
     */
    override fun onDraw(drawScope: d_2) {

        // Should be rounded not truncated
        val drawSize = x2.d_2.b(
            Math.round(f_2.d(drawScope.b())),
            Math.round(f_2.b(drawScope.b()))
        )

        // The destination offset is 0L and the destination size is the scope's two components,
        // each rounded to the nearest Int: 10.6 becomes 11 and 10.4 becomes 10.
        d_2.l1(
            drawScope,
            image,
            srcOffset,
            srcSize,
            0L,
            drawSize,
            alpha2,
            null,
            colorFilter2,
            0,
            filterQuality,
            328
        )
    }

    /**
     * Only image, srcOffset, srcSize and filterQuality count; alpha2 and colorFilter2 are ignored,
     * and hashCode mixes the same four fields, so equal painters hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BitmapPainter) return false
        val otherPainter = other

        if (image != otherPainter.image) return false
        if (!k_2.b(srcOffset, otherPainter.srcOffset)) return false
        if (!m_2.b(srcSize, otherPainter.srcSize)) return false
        if (!c0_2.a(filterQuality, otherPainter.filterQuality)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode() * 31
        result = h1_2.a(srcOffset, result, 31)
        result = h1_2.a(srcSize, result, 31)
        return filterQuality.hashCode() + result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image" +
                ", srcOffset=${k_2.e(srcOffset)}" +
                ", srcSize=${m_2.c(srcSize)}" +
                ", filterQuality=${when {
                    c0_2.a(filterQuality, 0) -> "None"
                    c0_2.a(filterQuality, 1) -> "Low"
                    c0_2.a(filterQuality, 2) -> "Medium"
                    c0_2.a(filterQuality, 3) -> "High"
                    else -> "Unknown"
                }}" +
                ")"
    }
}
