/*
 * Cuts the detected regions of an automatic capture out of its captured image on the default
 * dispatcher. Before cutting, each region's corners are turned by an amount chosen from the
 * current orientation.
 */
package app.noai.capture

import app.camera2.CameraSingletons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scan.detection.CaptureResult2
import scan.detection.Orientation

suspend fun NoaiLoadLocal.clipPicture(
    state: CaptureResult2.AutoResult,
): List<*> = logger.session {
    // If the thumbnail is already initialized, nothing is clipped and an empty list is returned.
    if (state.lazyThumbnail.isInitialized()) {
        emptyList<Any>()
    } else withContext(Dispatchers.Default) {
        // 検出モードごとの回転量
        val rotation = when (CameraSingletons.currentFocalPoint.value) {
            Orientation.PORTRAIT -> 0

            Orientation.LANDSCAPE -> 3

            Orientation.REVERSE_PORTRAIT -> 2

            Orientation.REVERSE_LANDSCAPE -> 1
        }

        // Every region gets the same rotation, and the list passed on keeps the order of
        // state.result.regions.
        val clips = state.result.regions.map {
            it.rotateCorners(rotation)
        }

        telvaViaDetector.clipRegions(clips, state.capturedImage, this@session)
    }
}
