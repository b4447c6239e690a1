package scan.detection

/**
 * A region bounded by four points.
 * The points might not be starting from left top corner, their orders can be any.
 * */
data class Region(val points: List<Point2>) {
    init {
        // Applies to every construction, including copy, rotateCorners and scale; throws without a
        // message.
        if(points.size != 4 ) throw IllegalArgumentException()
    }

    /**
     * Creates a region with top-left and bottom-right
     * */
    constructor(topLeftX: Int, topLeftY: Int, bottomRightX: Int, bottomRightY: Int) : this(listOf(
        Point2(topLeftX, topLeftY),Point2(bottomRightX, topLeftY), Point2(bottomRightX, bottomRightY), Point2(topLeftX, bottomRightY)))

    /**
     * Returns a region with the same points in the same cyclic order, starting at index [angle].
     * */
    fun rotateCorners(angle: Int): Region {
        // angle must be non-negative, since a negative remainder gives an invalid index; 5 acts as
        // 1.
        return Region(listOf(
            points[angle % 4],
            points[(angle + 1) % 4],
            points[(angle + 2) % 4],
            points[(angle + 3) % 4]
        ))
    }

    fun getCenter(): Point2 {
        // Integer division drops the remainder of each coordinate sum.
        return Point2(points.map { it.x }.sum() / 4, points.map { it.y }.sum() / 4)
    }

    /**
     * toInt truncates toward zero, so 2.9 becomes 2.
     */
    fun scale(scale: Float): Region = Region(points.map { Point2((it.x * scale).toInt(), (it.y * scale).toInt()) })
}
