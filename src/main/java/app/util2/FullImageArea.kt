package app.util2

import scan.detection.Rect2

/**
 * The card's area in a picture kept whole (ImageStatus.ALL): the part inside the camera's guide.
 */
fun fullImageArea(width: Int, height: Int): Rect2 =
    GuideCropUtils.cropRect(width, height).let { Rect2(it.left, it.top, it.right, it.bottom) }
