package com.welrerio.noai

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import scan.detection.DetectionMode
import scan.detection.DetectionResult
import kotlin.Pair
import kotlinx.coroutines.flow.Flow

interface Noai {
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

    suspend fun bind(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
    )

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
