package geometry

import android.graphics.Point
import kotlin.math.hypot

/** Distances between points on the screen, in pixels. */
object PointMath {
    fun distance(a: Point, b: Point): Double =
        hypot((a.x - b.x).toDouble(), (a.y - b.y).toDouble())
}
