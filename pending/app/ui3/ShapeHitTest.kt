/*
 * Tests whether a point in the shape's local coordinates falls inside an outline. Rectangles, and
 * rounded rectangles whose corners fit, are solved with arithmetic. Overlapping corners and
 * generic outlines fall back to intersecting the path with a tiny square around the point. The
 * optional scratch paths are used by that fallback and reset before it returns; when null, fresh
 * paths are created on each call.
 */
package app.ui3

import app.graphics.color.Outline
import app.graphics.color.Path
import app.graphics.color.PathFactory
import app.geometry.CornerRadius
import app.geometry.Rect

object ShapeHitTest {
    /**
     * Half-width of the probe square, so the probe is 0.01 units on a side.
     */
    private const val BOUNDS_EPSILON = 0.005f

    fun containsPoint(
        shape: Outline,
        localX: Float,
        localY: Float,
        tmpStrokePath: Path?,
        tmpTestPath: Path?,
    ): Boolean =
        when (shape) {
            is Outline.Rectangle -> {
                val bounds = shape.rect
                // Bounds are half-open: with left 0 and right 10, x = 0 hits but x = 10 misses.
                localX >= bounds.left && localX < bounds.right && localY >= bounds.top && localY < bounds.bottom
            }
            is Outline.Rounded -> {
                val rounded = shape.roundRect
                if (localX < rounded.left || localX >= rounded.right || localY < rounded.top || localY >= rounded.bottom) {
                    false
                } else {
                    val topLeft = rounded.topLeft
                    val topRight = rounded.topRight
                    val bottomLeft = rounded.bottomLeft
                    val bottomRight = rounded.bottomRight
                    val left = CornerRadius.x(topLeft)
                    val right = CornerRadius.x(bottomLeft)
                    val top = CornerRadius.y(topLeft)
                    val bottom = CornerRadius.y(topRight)
                    // Corners fit when the two radii along each edge add up to no more than that
                    // edge's length, so no two corner ellipses overlap.
                    if (
                        left + CornerRadius.x(topRight) <= rounded.width() &&
                        right + CornerRadius.x(bottomRight) <= rounded.width() &&
                        top + CornerRadius.y(bottomLeft) <= rounded.height() &&
                        bottom + CornerRadius.y(bottomRight) <= rounded.height()
                    ) {
                        val cornerLeft = rounded.left + left
                        val cornerTop = rounded.top + CornerRadius.y(topLeft)
                        val cornerRight = rounded.right - CornerRadius.x(topRight)
                        val topRightY = rounded.top + CornerRadius.y(topRight)
                        val bottomRightX = rounded.right - CornerRadius.x(bottomRight)
                        val bottomRightY = rounded.bottom - CornerRadius.y(bottomRight)
                        val bottomLeftY = rounded.bottom - CornerRadius.y(bottomLeft)
                        val bottomLeftX = rounded.left + CornerRadius.x(bottomLeft)
                        // A corner branch is only reached when both radii of that corner are
                        // positive, because the bounds check excludes every other case; a point
                        // outside all four corner boxes lies in the cross-shaped body and counts
                        // as inside.
                        when {
                            localX < cornerLeft && localY < cornerTop ->
                                isPointInEllipse(localX, localY, topLeft, cornerLeft, cornerTop)
                            localX < bottomLeftX && localY > bottomLeftY ->
                                isPointInEllipse(localX, localY, bottomLeft, bottomLeftX, bottomLeftY)
                            localX > cornerRight && localY < topRightY ->
                                isPointInEllipse(localX, localY, topRight, cornerRight, topRightY)
                            localX > bottomRightX && localY > bottomRightY ->
                                isPointInEllipse(localX, localY, bottomRight, bottomRightX, bottomRightY)
                            else -> true
                        }
                    } else {
                        // Corner radii overlap: test against the rounded-rect path instead.
                        val scratch = tmpTestPath ?: PathFactory.create()
                        scratch.addRoundRect(rounded)
                        strokeIntersects(scratch, localX, localY, tmpStrokePath, tmpTestPath)
                    }
                }
            }
            is Outline.Generic -> strokeIntersects(shape.path, localX, localY, tmpStrokePath, tmpTestPath)
        }

    fun strokeIntersects(
        path: Path,
        localX: Float,
        localY: Float,
        tmpStrokePath: Path?,
        tmpTestPath: Path?,
    ): Boolean {
        // For the point (3, 4) the probe spans 2.995 to 3.005 horizontally and 3.995 to 4.005
        // vertically.
        val testRect = Rect(
            left = localX - BOUNDS_EPSILON,
            top = localY - BOUNDS_EPSILON,
            right = localX + BOUNDS_EPSILON,
            bottom = localY + BOUNDS_EPSILON,
        )
        val testPath = tmpStrokePath ?: PathFactory.create()
        testPath.addRect(testRect, Path.Direction.CounterClockwise)
        val scratch = tmpTestPath ?: PathFactory.create()
        scratch.combine(path, testPath, Path.Op.Intersect)
        val hit = !scratch.isEmpty()
        // Both scratch paths are cleared so callers can pass the same ones again on the next test.
        scratch.reset()
        testPath.reset()
        return hit
    }

    /**
     * Uses the ellipse equation with the corner's packed x and y radii: with both radii 10, an
     * offset of (-5, -5) from the center sums to 0.5 and is inside, while (-9, -9) sums to 1.62
     * and is outside.
     */
    fun isPointInEllipse(localX: Float, localY: Float, radius: Long, centerX: Float, centerY: Float): Boolean {
        val dx = localX - centerX
        val dy = localY - centerY
        val radiusX = CornerRadius.x(radius)
        val radiusY = CornerRadius.y(radius)
        return dx * dx / (radiusX * radiusX) + dy * dy / (radiusY * radiusY) <= 1f
    }
}
