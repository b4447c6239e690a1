/*
 * Captures a bitmap and, depending on the detector's mode, either wraps it as a manual result or
 * converts it to pixel data and runs detection, with steps wrapped in the logger's trace. Once a
 * bitmap exists, the camera lifecycle is stopped on the main thread. A finally block restarts it
 * even on failure or cancellation.
 */
package app.noai.capture

import androidx.lifecycle.Lifecycle
import app.telvavia.detect.DetectorMode
import app.logging.DetectionLogger
import app.support.toPixelData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import scan.detection.CaptureResult2

suspend fun DetectionLogger.takePicture(components: CaptureComponents): CaptureResult2{
    return withContext(Dispatchers.Default){
        // A null bitmap returns a FailedResult with no cause before the lifecycle is stopped, so
        // no restart is needed.
        val bitmap = trace {
            components.cameraController.captureBitmap()
        } ?: return@withContext CaptureResult2.FailedResult(null)

        withContext(Dispatchers.Main){
            components.cameraController.cameraLifecycle
                .lifecycleRegistry
                .handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

        try {
        with(components.telvaViaDetector){
            when(mode){
                DetectorMode.Manual ->
                    measure({ CaptureResult2.ManualResult(bitmap) }, "rotate")
                DetectorMode.Auto,
                DetectorMode.MultiAuto,->
                    try {
                        val rgba8888 = trace {
                            bitmap.toPixelData()
                        }
                        trace {
                            detect(rgba8888, this)
                        }.run{ CaptureResult2.AutoResult(rgba8888, this) }
                    }catch (e: IllegalArgumentException){
                        // Other exception types propagate to the caller after the finally block
                        // restarts the camera.
                        CaptureResult2.FailedResult(e)
                    }
            }
        }
        } finally {
            withContext(NonCancellable + Dispatchers.Main){
                components.cameraController.cameraLifecycle
                    .lifecycleRegistry
                    .handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
        }
    }
}
