/*
 * Turns the raw model output into rectangles with a native decoder. It then drops any rectangle
 * whose longer side is below a threshold, scaled from the view size to the image size.
 */
package app.telvavia.detect

import app.mirora.MiroRa
import com.welrerio.noai.natives.CardDetectionV2
import scan.detection.Rect2
import scan.detection.RawImage
import scan.logging.DetectionLogger

internal class NativeDetectionLambda(
    private val rawOutput: MiroRa.DetectionResult,
    private val image: RawImage<Any>,
    private val candidateCount: Int,
    private val detector: TelvaViaDetector,
) : (DetectionLogger) -> Any? {
    override fun invoke(logger: DetectionLogger): Any? {
        val (scores, locations, resultCount) = rawOutput

        val rawResult =
            CardDetectionV2
                .nativeGetDetectionResults(
                    locations,
                    scores,
                    resultCount,
                    image.width,
                    image.height,
                    candidateCount,
                ).toList()

        val rawRects =
            rawResult
                .chunked(detector.chunkSize)
                .map { (x1, y1, x2, y2) -> Rect2(x1, y1, x2, y2) }

        // With no view size recorded yet, no rectangles are returned.
        val viewImageSize = detector.sizeValidator.imageSize ?: return emptyList<Rect2>()
        val viewSize = maxOf(viewImageSize.width, viewImageSize.height).toFloat()
        val realSize = maxOf(image.width, image.height)
        // Example: a 4000×3000 image and a 1920×1080 view give 4000 / 1920 × 600 = 1250; a
        // 3840-wide view uses 900 instead, giving 937.5.
        val threshold = realSize / viewSize * (if (viewSize >= 3840) 900f else 600f)

        val skippedSmall =
            rawRects.filter {
                maxOf(it.width, it.height) >= threshold
            }
        return skippedSmall
    }
}
