package app.capture

import android.content.Context
import app.telvavia.detect.DetectionSizeHolder
import app.telvavia.detect.DetectorSelector
import app.camera2.CameraController
import app.logging.Logger
import app.noai.capture.CaptureComponents
import app.noai.capture.CaptureSettingsPresenter
import app.noai.capture.CaptureStateHolder
import app.noai.capture.CountingScanFinishedHolder
import app.noai.capture.NoaiLoadLocal

class NoaiFactory(val context: Context) {

    /**
     * This init block comes before the property initializers, so the library loads when the
     * factory is constructed.
     */
    init {
        System.loadLibrary("smart-capture-lib")
    }

    val sharedConfig = Logger

    /**
     * One holder is shared by captureSettings and every NoaiImpl this factory creates.
     */
    val sizeValidator = lazy {
        DetectionSizeHolder()
    }

    private val cameraManager = lazy {
        CameraController(context, sharedConfig)
    }

    private val captureSettings = lazy {
        CaptureSettingsPresenter(context, sharedConfig, sizeValidator.value)
    }

    private val holder = lazy {
        CountingScanFinishedHolder()
    }

    val telvaViaDetector = lazy {
        DetectorSelector(context, sharedConfig)
    }

    val detectionState = lazy {
        CaptureStateHolder(captureSettings.value)
    }

    /**
     * Each component is built once per factory, on first use.
     */
    private val capturer = lazy {
        CaptureComponents(
            context,
            cameraManager.value,
            NoaiLoadLocal(context, sharedConfig),
            holder.value,
        )
    }

    /**
     * Every call returns a new NoaiImpl around the same cached components.
     */
    fun createNoai() = NoaiImpl(
        cameraManager = cameraManager.value,
        telvaViaDetector = telvaViaDetector.value,
        capturer = capturer.value,
        detectionSizeValidator = sizeValidator.value,
        detectionResult = detectionState.value.detectionResult,
    )

}
