/*
 * Drives a CameraX back camera for card scanning: startCamera (or bind) stores the preview view,
 * loads the shutter sound and binds preview, still-capture and analysis use cases as one group
 * sharing the preview's viewport. Once bound, CameraX frames given to analyze are copied as packed
 * RGBA, run through the selector's detector and published to the capture state holder. focusAt,
 * takePicture and captureBitmap act on the bound camera and capture use case. The lateinit
 * previewView, camera and use cases are set only by startCamera, so the other calls need it to
 * have succeeded first.
 */
package app.camera2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaActionSound
import android.util.Size

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welrerio.noai.Noai

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import app.noai.capture.CaptureStateHolder
import app.telvavia.detect.DetectorSelector
import app.camera2.CameraLifecycle
import app.logging.CaptureState
import app.logging.Logger
import scan.detection.DetectionMode
import scan.detection.DetectionResult
import scan.detection.RawImage
import scan.detection.Size2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class CameraController(
    private val context: Context,
    val noaiDetection: CaptureStateHolder,
    private val logger: Logger,
    private val switchableTelvaViaDetector: DetectorSelector,
) {
    /**
     * Loaded in startCamera, released when the lifecycle owner is destroyed, and played before
     * each capture unless the ringer is silent or on vibrate.
     */
    private val shutterSound: MediaActionSound = MediaActionSound()
    /** The thread the analysis frames are handed to detection on. */
    val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Side in pixels of the square bound size the analysis use case asks for; with
     * FALLBACK_RULE_CLOSEST_HIGHER, CameraX falls back to the closest larger supported size.
     */
    private val targetResolution = 576

    /**
     * Replaced on each startCamera with a new wrapper around the caller's lifecycle owner; the use
     * cases are bound to it.
     */
    lateinit var cameraLifecycle: CameraLifecycle
        private set
    /**
     * Continuation of the latest takePicture, read by captureBitmap to clear it once it is
     * cancelled.
     */
    private var pendingCapture: CancellableContinuation<Bitmap?>? = null

    private lateinit var previewView: PreviewView
    private lateinit var imageCaptureUseCase: ImageCapture
    lateinit var imageAnalysisUseCase: ImageAnalysis
        private set
    private var captureState: CaptureState? = null
    lateinit var camera: Camera
        private set

    /** Whether [startCamera] has bound the use cases to a camera. */
    val isBound: Boolean get() = ::camera.isInitialized

    /**
     * All three use cases get the same rotation and 4:3 aspect strategy, and the group's viewport
     * keeps their crops matching what the preview shows. Preview and still capture take the
     * highest available size, while analysis stays near targetResolution. Throws
     * IllegalStateException when the preview view reports no viewport.
     */
    private fun bindCamera(cameraProvider: ProcessCameraProvider, cameraSelector: CameraSelector, rotation: Int) {
        val idamCameraImageCapture =
            Preview.Builder()
                .setTargetRotation(rotation)
                .setResolutionSelector(
                    ResolutionSelector.Builder()
                        .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                        .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
                        .build(),
                )
                .build()
                .apply {
                    // Routes the preview output to the PreviewView on screen.
                    setSurfaceProvider(previewView.surfaceProvider)
                }

        imageCaptureUseCase =
            ImageCapture.Builder()
                .setTargetRotation(rotation)
                .setResolutionSelector(
                    ResolutionSelector.Builder()
                        .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                        .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
                        .build(),
                )
                .build()

        imageAnalysisUseCase =
            ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                // The detector reads RGBA 8888 pixels (see analyze).
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                .setTargetRotation(rotation)
                .setResolutionSelector(
                    ResolutionSelector.Builder()
                        .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
                        .setResolutionStrategy(
                            ResolutionStrategy(Size(targetResolution, targetResolution), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER),
                        )
                        .build(),
                )
                .build()

        val viewPort = previewView.viewPort ?: throw IllegalStateException("ViewPort could not be found.")
        val useCaseGroup =
            UseCaseGroup.Builder()
                .setViewPort(viewPort)
                .addUseCase(idamCameraImageCapture)
                .addUseCase(imageCaptureUseCase)
                .addUseCase(imageAnalysisUseCase)
                .build()

        // Every use case is detached from the cameras still bound to a lifecycle, so this group is
        // the only one bound.
        cameraProvider.unbindAll()
        // The returned Camera is what isBound reports on and what focusAt drives.
        camera = cameraProvider.bindToLifecycle(cameraLifecycle, cameraSelector, useCaseGroup)
    }

    /**
     * Copies the first plane's whole buffer and closes the proxy; for the JPEG images the capture
     * callback receives, that plane holds the encoded file that takePicture decodes.
     */
    private fun imageProxyToBytes(image: ImageProxy): ByteArray {
        return image.use {
            val plane = image.planes.first()
            val buffer = plane.buffer
            // Resets the position to 0 so the copy starts at the beginning of the buffer.
            buffer.rewind()
            ByteArray(buffer.remaining()).also(buffer::get)
        }
    }

    /**
     * The sound is loaded on Default and the binding runs on Main. Only the binding step is
     * wrapped in runCatching, so an exception there, including one from the provider future, comes
     * back as a failed Result instead of being thrown.
     */
    suspend fun startCamera(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
    ): Result<Unit> {
        this.previewView = previewView
        withContext(Dispatchers.Default) {
            shutterSound.load(MediaActionSound.SHUTTER_CLICK)
        }
        return withContext(Dispatchers.Main) {
            runCatching {
                lifecycleOwner.lifecycle.addObserver(
                    object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            shutterSound.release()
                        }
                    },
                )
                // A fresh CameraLifecycle per call means a rebind follows the newest owner.
                cameraLifecycle = CameraLifecycle(lifecycleOwner)
                // get() waits on the calling thread until the process-wide provider is ready.
                val cameraProvider = ProcessCameraProvider.getInstance(context).get()
                // Rotation 0 is passed to all three use cases.
                val rotation = 0
                bindCamera(cameraProvider, CameraSelector.DEFAULT_BACK_CAMERA, rotation)
            }
        }
    }

    private fun cropBitmap(
        bitmap: Bitmap,
        rect: Rect,
    ): Bitmap {
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        val safeLeft = if (rect.left < 0) 0 else rect.left
        val safeTop = if (rect.top < 0) 0 else rect.top
        val safeRight = if (rect.right > imageWidth) imageWidth else rect.right
        val safeBottom = if (rect.bottom > imageHeight) imageHeight else rect.bottom

        val safeRect =
            Rect(
                safeLeft,
                safeTop,
                safeRight,
                safeBottom,
            )
        return Bitmap.createBitmap(
            bitmap,
            safeRect.left,
            safeRect.top,
            safeRect.width(),
            safeRect.height(),
        )
    }

    /**
     * [startCamera] under the name the detection engine calls: on success it answers the size of
     * the pictures the capture use case takes (null while the camera has not reported it).
     */
    suspend fun bind(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
    ): Result<Size2?> =
        startCamera(previewView, lifecycleOwner).map {
            // Read right after binding; a null resolutionInfo makes the Result success(null).
            imageCaptureUseCase.resolutionInfo?.resolution?.let { Size2(it.width, it.height) }
        }

    /**
     * Runs card detection on one analysis frame in the selector's current mode and hands the
     * result to [noaiDetection]; in NONE nothing is detected. The frame is closed afterwards.
     */
    fun analyze(imageProxy: ImageProxy) {
        // use closes the frame on every path, including the early return in NONE, which CameraX
        // needs before it delivers the next frame.
        imageProxy.use { image ->
            val mode = switchableTelvaViaDetector.detectionMode
            if (mode == DetectionMode.NONE) return
            // The RGBA rows are copied without the padding a row of the plane may carry.
            val plane = image.planes.first()
            val buffer = plane.buffer
            // Four bytes per pixel: a 640-pixel-wide frame gives rowBytes 2560, while rowStride
            // may be larger, e.g. 2624, so row r is read from r*2624 and written densely at
            // r*2560.
            val rowBytes = image.width * 4
            val bytes = ByteArray(rowBytes * image.height)
            for (row in 0 until image.height) {
                buffer.position(row * plane.rowStride)
                buffer.get(bytes, row * rowBytes, rowBytes)
            }
            val frame = RawImage<Any>(bytes, image.width, image.height)
            val rects = switchableTelvaViaDetector.autoDetector.detectRects(frame, mode, logger)
            // The result carries the frame's width and height together with the rects.
            noaiDetection.update(mode, DetectionResult(image.width, image.height, rects))
        }
    }

    /**
     * Answers whether focus succeeded at the view point, or a failure mapped to a Noai.CameraError
     * kind.
     */
    suspend fun focusAt(
        x: Float,
        y: Float,
    ): Result<Boolean> {
        // Maps the view coordinates to a metering point through the preview's factory.
        val meteringPoint = previewView.meteringPointFactory.createPoint(x, y)
        val result =
            try {
                val action = FocusMeteringAction.Builder(meteringPoint).build()
                val future = camera.cameraControl.startFocusAndMetering(action)
                // The blocking future.get() runs on IO so the caller's thread is not held while
                // the camera focuses.
                Result.success(withContext(Dispatchers.IO) { future.get() }.isFocusSuccessful)
            } catch (ex: Throwable) {
                // Coroutine cancellation is rethrown rather than turned into a failed Result.
                if (ex is CancellationException) throw ex
                Result.failure(ex)
            }
        // recoverCatching catches each throw below, so the failure carried out is the mapped
        // error: cancellation of the camera operation becomes AutoFocusError,
        // IllegalStateException becomes NotSupportedCameraError and anything else UnknownError.
        return result.recoverCatching { error ->
            when (error) {
                is CameraControl.OperationCanceledException ->
                    throw Noai.CameraError.AutoFocusError(Exception(error))
                is IllegalStateException ->
                    throw Noai.CameraError.NotSupportedCameraError(Exception(error))
                else ->
                    throw Noai.CameraError.UnknownError(Exception(error))
            }
        }
    }

    /**
     * Suspends until the capture callback resumes it: success gives the decoded Bitmap, or null
     * when decodeByteArray cannot decode the bytes, and a capture error resumes with the
     * ImageCaptureException, which is thrown to the caller.
     */
    @Throws(ImageCaptureException::class, AssertionError::class)
    suspend fun takePicture(): Bitmap? {
        val ringer = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val isMuted =
            when (ringer.ringerMode) {
                AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE -> true
                else -> false
            }

        if (!isMuted) {
            withContext(Dispatchers.IO) {
                shutterSound.play(MediaActionSound.SHUTTER_CLICK)
            }
        }

        return suspendCancellableCoroutine { cont ->
            pendingCapture = cont
            // The callback runs on the main executor, so the bytes are also decoded on the main
            // thread.
            imageCaptureUseCase.takePicture(
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageCapturedCallback() {
                    override fun onCaptureSuccess(image: ImageProxy) {
                        val bytes = imageProxyToBytes(image)
                        cont.resume(
                            value = BitmapFactory.decodeByteArray(bytes, 0, bytes.size),
                            onCancellation = null,
                        )
                    }

                    override fun onError(exception: ImageCaptureException) {
                        cont.resumeWith(Result.failure(exception))
                    }
                },
            )
        }
    }

    /**
     * Wraps takePicture so that ImageCaptureException and AssertionError give null instead of
     * reaching the caller.
     */
    suspend fun captureBitmap(): Bitmap? {
        // The check reads the continuation from the previous takePicture call. pendingCapture is
        // only replaced inside takePicture, so a cancelled one is cleared here and the next
        // call takes a new picture.
        if (pendingCapture?.isCancelled == true) {
            pendingCapture = null
        }
        return try {
            takePicture()
        } catch (_: ImageCaptureException) {
            null
        } catch (_: AssertionError) {
            null
        }
    }
}
