package app.noai.capture

import app.telvavia.detect.DetectorSelector
import app.camera2.CameraController
import app.logging.Logger
import scan.detection.CaptureResult2

/**
 * Camera, detector and logger passed together to takePicture and clipPicture.
 */
class CaptureComponents(
    val cameraController: CameraController,
    val telvaViaDetector: DetectorSelector,
    val logger: Logger,
) {
    /** Takes a picture and runs the current detector on it, logged through [logger]. */
    suspend fun capture(): CaptureResult2 = logger.takePicture(this)
}
