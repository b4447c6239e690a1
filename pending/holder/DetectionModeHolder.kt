package holder

import scan.detection.DetectionMode

/**
 * The card detection mode the camera screen currently uses.
 */
class DetectionModeHolder(var mode: DetectionMode)
