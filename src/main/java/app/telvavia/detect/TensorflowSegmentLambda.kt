/*
 * Copies the image's raw ARGB_8888 bytes into a bitmap and runs tfLiteDetector on it. detectRects
 * passes its candidate count as inputSize and casts the result to MiroRa.DetectionResult.
 */
package app.telvavia.detect

import android.graphics.Bitmap
import scan.detection.RawImage
import scan.logging.DetectionLogger
import java.nio.ByteBuffer

internal class TensorflowSegmentLambda(
    private val detector: TelvaViaDetector,
    private val image: RawImage<Any>,
    private val inputSize: Int,
) : (DetectionLogger) -> Any? {
    override fun invoke(logger: DetectionLogger): Any? {
        val bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(image.bytes))
        return detector.tfLiteDetector.detect(bitmap, inputSize)
    }
}
