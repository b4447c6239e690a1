package app.telvavia.detect

import android.graphics.Bitmap
import scan.detection.DetectionMode
import scan.detection.RawImage
import scan.detection.Region
import scan.detection.SegmentationResult
import scan.logging.DetectionLogger

class DetectorSelector(
    val autoDetector: TelvaViaDetector,
    private val manualDetector: ManualTelvaViaDetector,
) {
    /**
     * Defaults to MULTIPLE. TelvaViaDetector accepts only MULTIPLE and ONCE.
     */
    var detectionMode: DetectionMode =
        DetectionMode.MULTIPLE

    /** The detector a capture goes through in the current [detectionMode]: NONE is the manual one. */
    val mode: DetectorMode
        get() = when (detectionMode) {
            DetectionMode.NONE -> DetectorMode.Manual
            DetectionMode.ONCE -> DetectorMode.Auto
            DetectionMode.MULTIPLE -> DetectorMode.MultiAuto
        }

    /** Finds the cards on a taken picture with the automatic detector, in the current mode. */
    fun detect(image: RawImage<Any>, logger: DetectionLogger): SegmentationResult =
        autoDetector.detect(image, detectionMode, logger)

    /** Cuts each region out of the picture, straightened to a rectangle. */
    fun clip(image: RawImage<Any>, regions: List<Region>, logger: DetectionLogger): List<Bitmap> =
        autoDetector.clipRegions(regions, image, logger)
}
