package scan.detection

data class SegmentationResult(
    val width: Int,
    val height: Int,
    val regions: List<Region>) {
    /**
     * The same regions for the image scaled to [width], the height keeping the aspect ratio.
     */
    fun scaleTo(width: Int): SegmentationResult {
        val scale = width.toFloat() / this.width
        return SegmentationResult(width, (height * scale).toInt(), regions.map { it.scale(scale) })
    }
}
