package l10

import android.graphics.Bitmap
import app.dispatch3.Dispatcher
import app.dispatch3.QueryChangedActionCreator
import com.google.crypto.tink.shaded.protobuf.BitmapProcessor
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.CapturedImage
import capture.CaptureState
import com.welrerio.noai.Noai
import com.welrerio.utility.AnonymizedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scan.detection.CaptureResult2 as CaptureResult
import virtualcard2.VirtualCardCameraRepository

/**
 * Handles the shutter: dispatches the shutter actions, takes a picture with [noai]
 * and dispatches [CaptureState.TakeFailed] when taking the picture fails.
 *
 * @param store [Dispatcher] to dispatch state changed.
 * @param coroutineScope to run coroutine on this scope.
 * @param noai camera used to take the picture.
 * @param captureRepository repository for the captured card.
 * @param imageDecoder to create a bitmap from the capture result.
 * @param cardFactory to create the captured card.
 */
internal class ShutterActionCreator(
    val store: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val noai: Noai,
    val captureRepository: VirtualCardCameraRepository,
    private val imageDecoder: BitmapProcessor,
    val cardFactory: CapturedTelvaViaFactory,
) : QueryChangedActionCreator<CaptureState>() {

    override val dispatcher: Dispatcher
        get() = store

    /**
     * Does nothing unless [CaptureState.hasFrontSideEnabled],
     * otherwise takes a picture and dispatches the shutter actions.
     *
     * @param state captured state.
     */
    /** A shutter tap in [state]. */
    fun onShutterClicked(state: CaptureState) = execute(state)

    override suspend fun createActions(state: CaptureState) {
        // A disabled front side means the shutter button is off, so nothing is dispatched.
        if(!state.hasFrontSideEnabled) return //ボタン無効

        //押したことを伝える
        store.dispatch(CameraStateChangedAction(CaptureState.ShutterClicked(state)))
        // Any failure below, including the errors raised for auto and failed results, ends in
        // TakeFailed.
        try{
            //カメラアニメーション用のスリープ
            withContext(Dispatchers.Default) {
                // The animation runs in a child coroutine, so the capture starts without waiting
                // the 200 ms; withContext returns only after both have finished.
                launch {
                    store.dispatch(CameraStateChangedAction(CaptureState.ShutterStarted(state)))
                    delay(200)
                    store.dispatch(CameraStateChangedAction(CaptureState.ShutterFinished(state)))
                }
                when (val result = noai.capture()) {
                    is CaptureResult.AutoResult -> {
                        // Only manual capture is handled here; an auto result is treated as a
                        // failure.
                        error("Manual only")
                    }
                    is CaptureResult.ManualResult -> {
                        val bitmap: Bitmap = imageDecoder.h(result.bitmap)
                        withContext(Dispatchers.Default) {
                            // The card is stored and read (OCR) before its take state is
                            // dispatched, so the new state always follows the save.
                            StoreBitmapContinuation(bitmap, this@ShutterActionCreator, state)()
                        }
                    }
                    is CaptureResult.FailedResult -> {
                        error("Capture result is failed")
                    }
                }
            }
        } catch(e: Throwable) {
            if (e is CancellationException) throw e
            val exception = AnonymizedException.create(
                "An unknown error occurred when taking a photo in simple camera",
                e,
            )
            // Reporting the error must not stop the failure from being dispatched.
            try {
                Firebase.crashlytics.recordException(exception)
                exception.toString()
            } catch (ignored: Throwable) {
            }

            // Dispatched for every caught failure, after ShutterClicked has already been sent.
            store.dispatch(CameraStateChangedAction(CaptureState.TakeFailed(state)))
        }
    }

    /**
     * Creates the [CapturedTelvaVia] of a virtual card.
     */
    internal class CapturedTelvaViaFactory{
        /**
         * Passes all four arguments through unchanged; backImage may be null.
         */
        fun createVirtualCard(
            frontImage: CapturedImage,
            backImage: CapturedImage?,
            language: JaldeRio,
            captureMode: CaptureMode
        ) = CapturedTelvaVia.createAsVirtualCard(
            frontImage, backImage, language, captureMode
        )
    }
}
