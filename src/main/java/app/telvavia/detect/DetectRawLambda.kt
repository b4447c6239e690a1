/*
 * Wraps one detectRects call, with its image and mode, as a function of the logger, so detect can
 * run it through detectionLoggerOneArg under a label.
 */
package app.telvavia.detect

import scan.detection.DetectionMode
import scan.detection.RawImage
import scan.logging.DetectionLogger

internal class DetectRawLambda(
    private val detector: TelvaViaDetector,
    private val image: RawImage<Any>,
    private val detectionMode: DetectionMode,
) : (DetectionLogger) -> Any? {
    override fun invoke(logger: DetectionLogger): Any? {
        return detector.detectRects(image, detectionMode, logger)
    }
}
