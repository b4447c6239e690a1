/*
 * Pairs captured bitmaps, by index, with the segmentation regions that position their animation.
 */
package app.camera

import android.graphics.Bitmap
import scan.detection.SegmentationResult

data class CapturedAnimationData(
    val bitmaps: List<Bitmap>,
    val segmentationResult: SegmentationResult,
)
