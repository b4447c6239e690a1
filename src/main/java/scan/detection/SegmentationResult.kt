package scan.detection

data class SegmentationResult(
    val width: Int,
    val height: Int,
    val regions: List<Region>) {
}
