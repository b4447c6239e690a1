package scan.detection

import c3.LazyFactory

/**
 * Rectangle object as screen coordinate where left-top corner is starting point (0, 0) in the screen (x,y), and it grows
 * right and bottom.
 * */
data class Rect2(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    /**
     * Integer division rounds the half-size down: left 0 and right 3 give x 1.
     */
    val center: Point2 by LazyFactory.d{ Point2(this.left + (this.right - this.left) / 2, this.top + (this.bottom - this.top) / 2) }
    val width: Int by LazyFactory.d{ right - left }
    val height: Int by LazyFactory.d{ bottom - top }

    fun rotate(width: Int, height: Int, angle: DetectionMode) = when (angle) {
        DetectionMode.PORTRAIT -> this
        // With height 100, Rect2(10, 20, 30, 60) becomes Rect2(40, 10, 80, 30), so width and
        // height swap.
        DetectionMode.LANDSCAPE -> Rect2(height - bottom, left, height - top, right)
        DetectionMode.REVERSE_PORTRAIT -> Rect2(width - right, height - bottom, width - left, height - top)
        DetectionMode.REVERSE_LANDSCAPE -> Rect2(top, width - right, bottom, width - left)
    }

    override fun toString() = "Rect(left=$left, top=$top, right=$right, bottom=$bottom)"
}
