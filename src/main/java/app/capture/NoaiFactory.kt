/*
 * Builds every capture object lazily, so each one is made once per factory and then shared. That
 * means one size holder, one detector selector over the automatic and manual detectors, one state
 * holder and one camera controller. The native library is loaded in the constructor, before any of
 * these objects exists. createNoai creates the objects it needs and hands them to a new NoaiImpl,
 * and later calls reuse the same objects.
 */
package app.capture

import android.content.Context
import app.telvavia.detect.DetectionSizeHolder
import app.telvavia.detect.DetectorSelector
import app.telvavia.detect.ManualTelvaViaDetector
import app.telvavia.detect.TelvaViaDetector
import app.camera2.CameraController
import app.logging.Logger
import app.noai.capture.CaptureComponents
import app.noai.capture.CaptureStateHolder

class NoaiFactory(val context: Context) {

    init {
        System.loadLibrary("smart-capture-lib")
    }

    val sharedConfig = Logger

    val sizeValidator = lazy {
        DetectionSizeHolder()
    }

    /**
     * The lambda reads properties declared further down, but only when it runs, so their
     * declaration order does not matter.
     */
    val cameraController = lazy {
        CameraController(context, detectionState.value, sharedConfig, telvaViaDetector.value)
    }

    /** The automatic detector, sized by [sizeValidator]; [telvaViaDetector] switches between it and the manual one. */
    val captureSettings = lazy {
        TelvaViaDetector(context, sizeValidator.value)
    }

    val holder = lazy {
        ManualTelvaViaDetector()
    }

    val telvaViaDetector = lazy {
        DetectorSelector(captureSettings.value, holder.value)
    }

    val detectionState = lazy {
        CaptureStateHolder(telvaViaDetector.value, sharedConfig)
    }

    private val capturer = lazy {
        CaptureComponents(
            cameraController.value,
            telvaViaDetector.value,
            sharedConfig,
        )
    }

    fun createNoai() = NoaiImpl(
        cameraController = cameraController.value,
        telvaViaDetector = telvaViaDetector.value,
        capturer = capturer.value,
        detectionSizeValidator = sizeValidator.value,
        detectionResult = detectionState.value.detectionResult,
    )

}
