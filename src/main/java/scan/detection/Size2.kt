package scan.detection

/**
 * Dimension of an object.
 *
 * @param width the width of this image frame.
 * @param height the height of this image frame.
 * */
data class Size2(val width: Int, val height: Int) {
    /**
     * Overrides the generated data-class string, which would name Size2.
     */
    override fun toString() = "Size(width=$width, height=$height)"
}
