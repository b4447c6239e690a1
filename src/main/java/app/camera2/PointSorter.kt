package app.camera2

import scan.detection.Point2

/**
 * Orders a region's corner points left to right (by x), so the detector can pick its starting
 * corner among the two leftmost points.
 */
class PointSorter(private val kind: Int) : Comparator<Point2> {
    override fun compare(a: Point2, b: Point2): Int = compareValues(a.x, b.x)
}
