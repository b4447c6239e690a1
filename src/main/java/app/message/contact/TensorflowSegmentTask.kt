package app.message.contact

import android.graphics.Bitmap
import app.telvavia.detect.TelvaViaDetector
import scan.logging.DetectionLogger

/**
 * The detector's timed segmentation step: runs the segmentation model on the cropped card bitmap
 * and returns its per-pixel class scores.
 */
class TensorflowSegmentTask(
    private val detector: TelvaViaDetector,
    private val kind: Int,
    private val bitmap: Bitmap,
) : (DetectionLogger) -> Any? {
    override fun invoke(logger: DetectionLogger): Any? = detector.segmenter.segment(bitmap)
}
