package app.telvavia.detect

import scan.detection.DetectionMode

class DetectorSelector(
    val autoDetector: TelvaViaDetector,
    private val manualDetector: ManualTelvaViaDetector,
) {
    /**
     * Defaults to MULTIPLE. TelvaViaDetector accepts only MULTIPLE and ONCE.
     */
    var detectionMode: DetectionMode =
        DetectionMode.MULTIPLE
}
