package app.noai.capture

import android.content.Context
import android.graphics.Bitmap
import app.telvavia.detect.TelvaViaDetector
import app.noai.logging.Logger
import scan.detection.CaptureResult2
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

    /** The cards of a segmented image, each cut out as its own bitmap ([clipPicture]). */
    @Suppress("UNCHECKED_CAST")
    suspend fun clipPictures(result: CaptureResult2.AutoResult): List<Bitmap> = clipPicture(result) as List<Bitmap>
}
