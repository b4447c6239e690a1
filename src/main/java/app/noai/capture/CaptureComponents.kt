package app.noai.capture

import app.telvavia.detect.DetectorSelector
import app.camera2.CameraController
import app.logging.Logger

/**
 * Camera, detector and logger passed together to takePicture and clipPicture.
 */
class CaptureComponents(
    val cameraManager: CameraController,
    val telvaViaDetector: DetectorSelector,
    val logger: Logger,
)
