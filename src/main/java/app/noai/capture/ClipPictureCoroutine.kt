package app.noai.capture

import app.camera2.CameraSingletons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scan.detection.CaptureResult2
import scan.detection.DetectionMode2

suspend fun NoaiLoadLocal.clipPicture(
    state: CaptureResult2.AutoResult,
): List<*> = logger.session {
    // When lazyThumbnail is set, no regions are clipped and an empty list is returned.
    if (state.lazyThumbnail.value) {
        emptyList<Any>()
    } else withContext(Dispatchers.Default) {
        // 検出モードごとの回転量
        val rotation = when (CameraSingletons.captureDispatcher.value) {
            DetectionMode2.SINGLE_IMAGE -> 0

            DetectionMode2.MULTIPLE_IMAGE -> 3

            DetectionMode2.REAL_TIME_MULTIPLE_IMAGE -> 2

            DetectionMode2.REAL_TIME_SINGLE_IMAGE -> 1
        }

        val clips = state.result.regions.map {
            it.rotateCorners(rotation)
        }

        telvaViaDetector.clipRegions(clips, state.capturedImage, this@session)
    }
}
