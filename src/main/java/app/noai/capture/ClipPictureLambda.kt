package app.noai.capture

import android.view.Surface
import app.camera2.CameraSingletons
import app.logging.DetectionLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scan.detection.CaptureResult2
import scan.detection.DetectionMode2
import scan.detection.Region

suspend fun DetectionLogger.clipPicture(
    result: CaptureResult2.AutoResult,
    components: CaptureComponents,
): List<Any> {
    // When the thumbnail is lazy, nothing is clipped and the caller gets an empty list.
    if (result.lazyThumbnail.value) return emptyList()
    // Rotating corners and clipping run on the Default dispatcher, off the caller's thread.
    return withContext(Dispatchers.Default){
        // rotation applied to the detected corners for the current camera mode
        val rotateFlag = when(CameraSingletons.captureDispatcher.value){
            DetectionMode2.Auto -> Surface.ROTATION_0
            DetectionMode2.SingleManual -> Surface.ROTATION_270
            DetectionMode2.MultiManual -> Surface.ROTATION_180
            DetectionMode2.Customer -> Surface.ROTATION_90
        }
        val rotatedRegions: List<Region> = result.result.regions.map {
            it.rotateCorners(rotateFlag)
        }

        components.telvaViaDetector.clip(result.capturedImage, rotatedRegions, this@clipPicture)
    }
}
