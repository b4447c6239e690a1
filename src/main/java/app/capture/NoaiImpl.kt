/*
 * Exposes the camera controller, detector selector and capture components through the Noai
 * interface. Analysis is active while an analyzer is set on the camera's analysis use case.
 * startAnalysis sets the analyzer and marks this object as running, and stop clears it. bind
 * writes the camera's picture size into the size holder.
 */
package app.capture

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.telvavia.detect.DetectionSizeHolder
import app.telvavia.detect.DetectorSelector
import app.camera2.CameraController
import app.noai.capture.CaptureComponents
import app.noai.capture.clipPicture
import com.welrerio.noai.Noai
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import scan.detection.CaptureResult2
import scan.detection.DetectionMode
import scan.detection.DetectionResult

class NoaiImpl(
    private val cameraController: CameraController,
    private val telvaViaDetector: DetectorSelector,
    private val capturer: CaptureComponents,
    private val detectionSizeValidator: DetectionSizeHolder,
    override val detectionResult: StateFlow<Pair<DetectionMode, DetectionResult>>,
): Noai {

    override fun enableTorch(enabled: Boolean) {
        cameraController.camera.cameraControl.enableTorch(enabled)
    }

    override fun hasFlashUnit(): Boolean =
        cameraController.camera.cameraInfo.hasFlashUnit()

    override fun startAnalysis() {
        // Each frame goes to the controller on its own executor. Setting an analyzer replaces any
        // earlier one, so repeated starts do not stack analyzers.
        cameraController.imageAnalysisUseCase.setAnalyzer(cameraController.analysisExecutor) { imageProxy ->
            cameraController.analyze(imageProxy)
        }
        running = true
    }

    /** Whether the camera has been bound, so that its analysis can start. */
    fun isBound(): Boolean = cameraController.isBound

    /** Whether the analysis frames go to detection: from [startAnalysis] until [stop]. */
    private var running = false

    /**
     * There is no check against the current state, so calling this twice simply sets or clears the
     * analyzer again.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) startAnalysis() else stop()
    }

    override fun setMode(mode: DetectionMode) = setDetectionMode(mode)

    /** Starts the analysis and answers the detections it gives. */
    override fun start(): Flow<Pair<DetectionMode, DetectionResult>> {
        startAnalysis()
        // Every call returns the same StateFlow, so a new collector first receives the latest pair
        // and then any later ones.
        return detectionResult
    }

    /**
     * This does nothing beyond stop.
     */
    override suspend fun forceStop() = stop()

    override fun stop() {
        // Once the analyzer is cleared, no new frames reach analyze.
        cameraController.imageAnalysisUseCase.clearAnalyzer()
        running = false
    }

    override fun isRunning(): Boolean = running

    override suspend fun capture(): CaptureResult2 {
        // Capturing does not depend on running, so it is not tied to whether analysis is active.
        return capturer.capture()
    }

    /** The cards of an automatic capture, each cut out of its picture ([clipPicture]). */
    @Suppress("UNCHECKED_CAST")
    suspend fun clipPictures(result: CaptureResult2.AutoResult): List<Bitmap> =
        capturer.logger.clipPicture(result, capturer) as List<Bitmap>

    override fun setDetectionMode(value: DetectionMode) {
        // setMode also ends up here.
        telvaViaDetector.detectionMode = value
    }

    // Any exception thrown while binding is returned as a failed result.
    override suspend fun bind(view: PreviewView, lifecycleOwner: LifecycleOwner): Result<Unit> =
        try {
            // On success, the picture size is stored before the value is mapped to Unit. A failed
            // Result is passed on unchanged.
            cameraController.bind(view, lifecycleOwner)
                .onSuccess { pictureSize -> detectionSizeValidator.imageSize = pictureSize }
                .map { }
        } catch (e: Throwable) {
            Result.failure(e)
        }

    suspend fun requestAutoFocus(x: Float, y: Float) =
        cameraController.focusAt(x, y)
}
