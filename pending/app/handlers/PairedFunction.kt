/*
 * A one-argument function that runs one of three actions on two captured objects, chosen by kind.
 * Kind 0 updates the selection for a colleague in the MellaFenActivity view model, passing false,
 * and returns Unit. Kind 1 treats the argument as a DetectionLogger and returns a DetectionResult
 * for the captured image. Any other kind passes the argument as a Continuation to
 * SynchronizedUserDao2.insertAll and returns whatever that call returns.
 */
package app.handlers

import app.noai.capture.CaptureStateHolder
import colleague.Colleague
import com.welrerio.feature.contactdetail.MellaFenActivity
import scan.detection.DetectionResult
import scan.detection.RawImage
import logging.DetectionLogger
import app.telvavia.db.SynchronizedUserDao2
import kotlin.coroutines.Continuation

class PairedFunction(
    val first: Any,
    val kind: Int,
    val second: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (first as MellaFenActivity).viewModel.updateSelection(second as Colleague, false)
                return Unit
            }

            1 -> {
                val logger = p1 as DetectionLogger
                val switchableDetector = (first as CaptureStateHolder).switchableDetector
                val image = second as RawImage
                val detectionMode = switchableDetector.detectionMode
                val height = image.height
                val width = image.width
                // Mode ordinal 0 yields an empty result that still carries the image size, so a
                // 640×480 image gives DetectionResult(640, 480, empty). Ordinals 1 and 2 run
                // detectRaw, timed by the logger under "detection raw". Any higher ordinal throws.
                return when (detectionMode.ordinal) {
                    0 -> {
                        // No detection runs in this mode
                        switchableDetector.disabledDetector
                        DetectionResult(width, height, emptyList())
                    }
                    1, 2 -> {
                        val detector = switchableDetector.detector
                        val detections = logger.measure({ detector.detectRaw(image, detectionMode) }, "detection raw") as List<*>
                        DetectionResult(width, height, detections)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = p1 as Continuation<Any?>
                return SynchronizedUserDao2.insertAll(first as SynchronizedUserDao2, second as List<*>, continuation)
            }
        }
    }
}
