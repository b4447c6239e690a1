package app.noai.capture

import android.content.Context
import app.telvavia.detect.TelvaViaDetector
import app.noai.logging.Logger
import scan.detection.DetectionMode

/**
 * 画像を加工する
 */
class NoaiLoadLocal(
    val appContext: Context,
    val telvaViaDetector: TelvaViaDetector,
    val logger: Logger,
) {
    /**
     * Fixed mode that segmentImage passes to telvaViaDetector.detect; never reassigned.
     */
    val mode = DetectionMode.MULTIPLE
}
