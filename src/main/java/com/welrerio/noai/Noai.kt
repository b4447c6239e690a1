package com.welrerio.noai

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import scan.detection.DetectionMode
import scan.detection.DetectionResult
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import scan.detection.CaptureResult2

interface Noai {
    /** The latest detection on the analysis frames, with the mode it ran in. */
    val detectionResult: StateFlow<Pair<DetectionMode, DetectionResult>>

    fun enableTorch(enabled: Boolean)

    /** Hands the analysis frames to detection. */
    fun startAnalysis()

    /** Takes a picture and runs the current detector on it. */
    suspend fun capture(): CaptureResult2

    fun setDetectionMode(value: DetectionMode)

    fun setEnabled(enabled: Boolean)

    fun setMode(mode: DetectionMode)

    /**
     * Each emitted DetectionResult comes paired with a DetectionMode.
     */
    fun start(): Flow<Pair<DetectionMode, DetectionResult>>

    /**
     * Suspends, unlike stop, so it must be called from a coroutine.
     */
    suspend fun forceStop()

    /**
     * Binds the camera to the preview; a failure comes back as the result, not thrown.
     */
    suspend fun bind(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
    ): Result<Unit>

    fun stop()

    fun isRunning(): Boolean

    fun hasFlashUnit(): Boolean

    /**
     * Abstract, so only a specific subclass is thrown, always wrapping the underlying cause.
     */
    abstract class CameraError(cause: Throwable) : Exception(cause) {
        class InitializationFailedError(cause: Throwable) : CameraError(cause)
        class NotSupportedCameraError(cause: Throwable) : CameraError(cause)
        class ViewNotAttachedError(cause: Throwable) : CameraError(cause)
        class UseCaseBindError(cause: Throwable) : CameraError(cause)
        class AutoFocusError(cause: Throwable) : CameraError(cause)
        class UnknownError(cause: Throwable) : CameraError(cause)
    }
}
