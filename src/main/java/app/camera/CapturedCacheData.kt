/*
 * Holds the detection center points of one capture, kept as cache data.
 */
package app.camera

import android.graphics.Point

data class CapturedCacheData(
    val detectionCenters: List<Point>,
)
