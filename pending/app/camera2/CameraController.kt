package app.camera2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaActionSound
import android.util.Size

import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.d_2
import androidx.camera.core.impl.o_2
import androidx.camera.core.impl.s_2
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.c0_2

import c0.a1_2
import c0.b0_2
import c0.f0_2
import c0.n0_2
import c0.r_2
import c0.u1_2
import c0.v0_2

import com.google.android.gms.internal.measurement.w4_2
import com.google.crypto.tink.shaded.protobuf.q0_2
import com.welrerio.noai.Noai

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import app.noai.capture.CaptureStateHolder
import app.telvavia.detect.DetectorSelector
import app.camera2.CameraLifecycle
import app.logging.CaptureState
import app.logging.Logger

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class CameraController(
    private val context: Context,
    private val noaiDetection: CaptureStateHolder,
    private val logger: Logger,
    private val switchableTelvaViaDetector: DetectorSelector,
) {
    private val shutterSound: MediaActionSound = MediaActionSound()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val targetResolution = 576

    private lateinit var cameraLifecycle: CameraLifecycle
    private var pendingCapture: CancellableContinuation<Bitmap?>? = null

    private lateinit var previewView: PreviewView
    private lateinit var imageCaptureUseCase: n0_2
    private lateinit var imageAnalysisUseCase: f0_2
    private var captureState: CaptureState? = null
    private lateinit var camera: q0.b_2

    private fun bindCamera(cameraProvider: q0.e_2, cameraSelector: r_2, rotation: Int) {
        val idamCameraImageCapture =
            a1_2
                .a_2()
                .also { useCaseBuilder ->
                    useCaseBuilder.a.Q(o_2.g, rotation)
                    useCaseBuilder.a.Q(o_2.h, rotation)

                    val resolutionSelector =
                        o0.b_2(
                            o0.a_2.a,
                            o0.c_2.c,
                            null,
                            0,
                        )
                    useCaseBuilder.a.Q(o_2.n, resolutionSelector)
                }.let { useCaseBuilder ->
                    s_2(androidx.camera.core.impl.r_2.M(useCaseBuilder.a))
                }.let { config ->
                    o_2.x(config)
                    a1_2(config)
                }.apply {
                    o = a1_2.u
                    F(previewView.getSurfaceProvider())
                }

        imageCaptureUseCase =
            n0_2
                .b_2()
                .also { useCaseBuilder ->
                    useCaseBuilder.a.Q(o_2.g, rotation)

                    val resolutionSelector = o0.b_2(o0.a_2.a, o0.c_2.c, q0_2(), 1)
                    useCaseBuilder.a.Q(o_2.n, resolutionSelector)
                }.c()

        imageAnalysisUseCase =
            f0_2
                .b_2()
                .let { builder ->
                    builder.a.Q(androidx.camera.core.impl.l_2.F, 0)
                    builder.a.Q(o_2.g, rotation)
                    // The analysis stream targets a 576x576 square.
                    val resolutionFilter = o0.c_2(Size(targetResolution, targetResolution), 2)
                    val resolutionSelector = o0.b_2(o0.a_2.a, resolutionFilter, null, 0)
                    builder.a.Q(o_2.n, resolutionSelector)
                    val config = androidx.camera.core.impl.l_2(androidx.camera.core.impl.r_2.M(builder.a))
                    o_2.x(config)
                    f0_2(config)
                }

        // Binding stops here with IllegalStateException when the preview view gives no view port.
        val viewPort = previewView.getViewPort() ?: throw IllegalStateException("ViewPort could not be found.")
        // All three use cases go into one group sharing the preview's view port.
        val useCaseGroupBuilder =
            u1_2
                .a_2()
                .also {
                    it.a = viewPort
                    it.b.add(idamCameraImageCapture)
                    it.b.add(imageCaptureUseCase)
                    it.b.add(imageAnalysisUseCase)
                }
        val useCases = useCaseGroupBuilder.b
        c4.h_2.f("UseCase must not be empty.", !useCases.isEmpty())
        val effects = useCaseGroupBuilder.c
        // Every effect has to target one of the supported use case kinds
        for (effect in effects) {
            val supportedTargets = u1_2.a_2.d
            val isSupported = supportedTargets.contains(0)
            val targetName = eh0.a_2.o(0)
            val supportedNames = ArrayList<String>()
            for (target in supportedTargets) {
                supportedNames.add(eh0.a_2.o(target as Int))
            }
            c4.h_2.f(
                w4_2.d(
                    "Effects target ",
                    targetName,
                    " is not in the supported list ",
                    "[" + supportedNames.joinToString(", ") + "]",
                    ".",
                ),
                isSupported,
            )
        }
        val useCaseGroup = u1_2(useCaseGroupBuilder.a, useCases, effects)

        g0.o_2.a()
        cameraProvider.c(0)

        // Detach all use cases from every camera that is still bound to a lifecycle
        val repository = cameraProvider.c
        // The repository lock is taken before each camera's lock. Keep that order wherever both
        // are held.
        synchronized(repository.a) {
            for (key in repository.b.keys) {
                val lifecycleCamera = repository.b[key] as q0.b_2
                synchronized(lifecycleCamera.a) {
                    val adapter = lifecycleCamera.c
                    adapter.v(adapter.t())
                }
                val owner = synchronized(lifecycleCamera.a) { lifecycleCamera.b }
                repository.f(owner)
            }
        }

        // Binding happens only after every earlier lifecycle camera was stripped of its use cases,
        // so this group is the only one bound.
        camera = cameraProvider.a(cameraLifecycle, cameraSelector, useCaseGroup)
    }

    private fun imageProxyToBytes(image: d_2): ByteArray {
        image.n()
        // The buffer is rewound so the copy starts at position 0 whatever was read before. use
        // closes the image after the bytes are copied.
        return image.use {
            // Only the first plane is read, as one encoded block.
            val plane = image.q().first()
            val buffer = plane.c()
            buffer.rewind()
            ByteArray(buffer.remaining()).also(buffer::get)
        }
    }

    suspend fun startCamera(
        previewView: PreviewView,
        lifecycleOwner: c0_2,
    ): Result<Unit> {
        // Must be set before binding, because bindCamera reads the surface provider and view port
        // from it.
        this.previewView = previewView
        // The shutter sound is loaded off the main thread. Binding itself runs on Main, and any
        // failure there is returned as a Result.
        withContext(Dispatchers.Default) {
            shutterSound.load(MediaActionSound.SHUTTER_CLICK)
        }
        return withContext(Dispatchers.Main) {
            runCatching {
                cameraLifecycle = CameraLifecycle(lifecycleOwner)
                val cameraProvider = ue.b_2.b(ProcessCameraProvider.getInstance(context))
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

        // Clamps the rectangle to the bitmap. For example, a 100x80 bitmap with rect (-10, 5, 120,
        // 90) yields (0, 5, 100, 80), a 100x75 crop. createBitmap throws if the clamped width or
        // height is not positive, for example when the rect lies fully outside the bitmap.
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

    suspend fun focusAt(
        x: Float,
        y: Float,
    ): Result<Boolean> {
        val meteringPointFactory = previewView.meteringPointFactory as r0.g_2
        val coordinates = floatArrayOf(x, y)
        // Maps the view coordinates through the factory's matrix under the factory's lock. When no
        // matrix is set, the fixed r0.g_2.c point is used instead.
        val point =
            synchronized(meteringPointFactory) {
                val matrix = meteringPointFactory.b
                if (matrix == null) {
                    r0.g_2.c
                } else {
                    matrix.mapPoints(coordinates)
                    PointF(coordinates[0], coordinates[1])
                }
            }
        val meteringPoint =
            v0_2()
                .also {
                    it.a = point.x
                    it.b = point.y
                }
        val result =
            try {
                val action = b0_2(b0_2.a_2(meteringPoint))
                val future = camera.c.p.g(action)
                Result.success(ue.b_2.b(future).a)
            } catch (ex: Throwable) {
                // Coroutine cancellation is rethrown so it cancels the caller instead of turning
                // into a failed Result.
                if (ex is CancellationException) throw ex
                Result.failure(ex)
            }
        // Exceptions thrown inside recoverCatching become the failure value, so callers get a
        // Result wrapping a Noai camera error, not a thrown exception.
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

    @Throws(ImageCaptureException::class, AssertionError::class)
    suspend fun takePicture(): Bitmap? {
        val ringer = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val isMuted =
            when (ringer.ringerMode) {
                AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE -> true
                else -> false
            }

        // Silent and vibrate ringer modes both suppress the shutter sound. It plays before the
        // capture request is issued.
        if (!isMuted) {
            withContext(Dispatchers.IO) {
                shutterSound.play(MediaActionSound.SHUTTER_CLICK)
            }
        }

        // The continuation is kept in pendingCapture so that captureBitmap can see whether the
        // last capture was cancelled.
        return suspendCancellableCoroutine { cont ->
            pendingCapture = cont
            imageCaptureUseCase.I(
                y4.a_2.e_2.a(context),
                { image: d_2 ->
                    val bytes = imageProxyToBytes(image)
                    // If cancelled after the decode, the bitmap is dropped. decodeByteArray
                    // returns null for bytes it cannot decode, so callers must handle a null
                    // bitmap.
                    cont.resume(
                        value = BitmapFactory.decodeByteArray(bytes, 0, bytes.size),
                        onCancellation = null,
                    )
                },
            )
        }
    }

    suspend fun captureBitmap(): Bitmap? {
        // The check reads the continuation from the previous takePicture call. pendingCapture is
        // only replaced inside takePicture, so once a capture is cancelled, every later call
        // returns null here.
        if (pendingCapture?.isCancelled == true) {
            return null
        }
        // Capture failures of these two kinds become a null bitmap rather than an exception.
        return try {
            takePicture()
        } catch (_: ImageCaptureException) {
            null
        } catch (_: AssertionError) {
            null
        }
    }
}
