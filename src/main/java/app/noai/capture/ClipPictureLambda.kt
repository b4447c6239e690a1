/*
 * Clips the detected regions out of an automatic capture on the default dispatcher, after turning
 * their corners to match the camera's current orientation. If the result's thumbnail has already
 * been computed, it returns an empty list without clipping.
 */
package app.noai.capture

import android.view.Surface
import app.camera2.CameraSingletons
import app.logging.DetectionLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scan.detection.CaptureResult2
import scan.detection.Orientation
import scan.detection.Region

suspend fun DetectionLogger.clipPicture(
    result: CaptureResult2.AutoResult,
    components: CaptureComponents,
): List<Any> {
    if (result.lazyThumbnail.isInitialized()) return emptyList()
    return withContext(Dispatchers.Default){
        // rotation applied to the detected corners for the current camera mode
        val rotateFlag = when(CameraSingletons.currentFocalPoint.value){
            Orientation.PORTRAIT -> Surface.ROTATION_0
            Orientation.LANDSCAPE -> Surface.ROTATION_270
            Orientation.REVERSE_PORTRAIT -> Surface.ROTATION_180
            Orientation.REVERSE_LANDSCAPE -> Surface.ROTATION_90
        }
        // For example, in LANDSCAPE each region is rotated by ROTATION_270 before clipping; the
        // orientation is read when this runs, not when the picture was taken.
        val rotatedRegions: List<Region> = result.result.regions.map {
            it.rotateCorners(rotateFlag)
        }

        components.telvaViaDetector.clip(result.capturedImage, rotatedRegions, this@clipPicture)
    }
}
