package scan.detection

data class DetectionResult(
    val width:Int,
    val height:Int,
    val rectangles: List<Rect2>,
) {

}
