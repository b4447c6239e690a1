package scan.detection

/**
 * Data class to represent a single 2D point using integer position.
 * */
data class Point2(val x: Int, val y: Int) {
    /**
     * Overrides the generated data-class string, which would name Point2.
     */
    override fun toString() = "Point(x=$x, y=$y)"
}
