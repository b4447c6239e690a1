package quirk

import camera.CameraCharacteristicsWrapper
import quirks.CameraQuirk

/**
 * A camera that reports the LEGACY hardware level; [cameraCharacteristics]
 * are the camera's own.
 */
class LegacyHardwareLevelQuirk(val cameraCharacteristics: CameraCharacteristicsWrapper) : CameraQuirk
