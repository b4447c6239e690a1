package app.util2

import android.graphics.Rect

/**
 * The part of a captured picture that lies inside the camera's card guide: the largest centred
 * rectangle of a business card's proportions (91 x 55) that fits in the picture, inset by a margin.
 */
object GuideCropUtils {
    private const val CARD_LONG_SIDE = 91f
    private const val CARD_SHORT_SIDE = 55f
    private const val GUIDE_SCALE = 0.9f

    fun cropRect(width: Int, height: Int): Rect {
        // The guide lies along the picture's long side, whichever way the picture is turned.
        val ratio = CARD_LONG_SIDE / CARD_SHORT_SIDE
        val landscape = width >= height
        val long = if (landscape) width.toFloat() else height.toFloat()
        val short = if (landscape) height.toFloat() else width.toFloat()
        var guideLong = long * GUIDE_SCALE
        var guideShort = guideLong / ratio
        if (guideShort > short * GUIDE_SCALE) {
            guideShort = short * GUIDE_SCALE
            guideLong = guideShort * ratio
        }
        val guideWidth = (if (landscape) guideLong else guideShort).toInt().coerceAtLeast(1)
        val guideHeight = (if (landscape) guideShort else guideLong).toInt().coerceAtLeast(1)
        val left = (width - guideWidth) / 2
        val top = (height - guideHeight) / 2
        return Rect(left, top, left + guideWidth, top + guideHeight)
    }
}
