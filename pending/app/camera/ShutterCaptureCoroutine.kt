/*
 * Takes a picture through the view model's camera controller and turns the result into a
 * PersonnelChangeResponse. While capture runs, a short blackout flash is toggled and a watchdog
 * reports to Crashlytics if capture and the lifecycle stop take over 10 seconds. After capture the
 * camera lifecycle is moved to ON_STOP on the main thread. Auto results are clipped into bitmaps
 * with regions rotated to the current orientation and markers taken from the detected rectangles,
 * manual results become one full-frame section, and failed results give null.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.Point
import androidx.lifecycle.Lifecycle
import app.camera2.CameraSingletons
import app.imaging.CropHelper
import app.noai.capture.ClipPictureLambda
import app.util2.RectHelpers
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.ImageStatus
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scan.detection.CaptureResult2
import scan.detection.DetectionResult
import scan.detection.EmphasisSegmentation
import scan.detection.Orientation
import scan.detection.Point2
import scan.detection.Region

class ShutterCaptureCoroutine(
    private val viewModel: CameraCaptureViewModel,
    private val captureInput: DetectionResult
) {

    private suspend fun CoroutineScope.invoke(): PersonnelChangeResponse? {
        // Child of the scope, so it runs alongside capture: after 500 ms the blackout is shown for
        // 200 ms, then hidden.
        launch {
            delay(500)
            viewModel.captureBlackoutVisibility = true
            delay(200)
            viewModel.captureBlackoutVisibility = false
        }

        val maxElapsedTimeMillis = 10 * 1000L
        // Only reports, never interrupts capture: the exception is thrown and caught locally so
        // Crashlytics gets a stack trace, and runCatching keeps a reporting failure from escaping.
        val timeoutObserver = launch {
            delay(maxElapsedTimeMillis)
            try {
                throw IllegalStateException("noai.takePicture() continues to run for more than 10 seconds.")
            } catch (e: IllegalStateException) {
                runCatching {
                    Firebase.crashlytics.recordException(e)
                    e.toString()
                }
            }
        }

        val contextForMediatorCall = Dispatchers.Main

        val cameraController = viewModel.cameraController!!
        val captureResult2 = with(cameraController) { capture() }

        // LifecycleRegistry must be driven from the main thread, hence the switch to
        // Dispatchers.Main before sending ON_STOP.
        withContext(contextForMediatorCall) {
            viewModel.cameraController!!.cameraManager.cameraLifecycle.lifecycleRegistry
                .handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

        // Cancelled only after the lifecycle stop, so a slow stop also counts toward the 10-second
        // limit.
        timeoutObserver.cancel()

        when (captureResult2) {
            is CaptureResult2.AutoResult -> {
                // オートで検知された領域を切り抜きする

                val capturer = viewModel.cameraController!!.capturer
                // Bridges ClipPictureLambda into this coroutine: if invokeSuspend returns the list
                // it is used at once, and if it suspends, the list arrives when the lambda resumes
                // the continuation.
                val paths = suspendCoroutineUninterceptedOrReturn<List<Bitmap>> { continuation ->
                    val clipPictureLambda =
                        ClipPictureLambda(
                            captureResult2, capturer, continuation
                        )
                    clipPictureLambda.logScope = capturer.logger
                    clipPictureLambda.invokeSuspend(Unit)
                }

                // Each clipped bitmap is copied through protobufHolder; an empty result is treated
                // as an error, not an empty section.
                val bitmaps = paths.map(viewModel.protobufHolder::copyBitmap)
                if (bitmaps.isEmpty()) {
                    throw IllegalStateException("clip picture, but bitmap is empty")
                }

                val clippedSectionData = run {
                    val base = captureResult2.segmentation
                    // The cast throws ClassCastException if the current value is not a
                    // Orientation, null included.
                    val currentFocalPointOrientation =
                        CameraSingletons.currentFocalPoint.value
                            as Orientation

                    // 端末の向きに合わせて検出領域を回転する
                    fun Region.rotate(): Region {
                        // LANDSCAPE maps (x, y) to (base.height - y, x); e.g. with base 1000x800,
                        // point (100, 50) becomes (750, 100), which fits the swapped 800x1000
                        // frame. Each rotated case then calls rotateCorners with its own count.
                        return when (currentFocalPointOrientation) {
                            Orientation.PORTRAIT -> this
                            Orientation.LANDSCAPE -> {
                                Region(points.map {
                                    Point2(
                                        base.height - it.y, it.x
                                    )
                                }).rotateCorners(3)
                            }

                            // A 180-degree turn keeps the frame size: (100, 50) in 1000x800
                            // becomes (900, 750).
                            Orientation.REVERSE_PORTRAIT -> {
                                Region(points.map {
                                    Point2(
                                        base.width - it.x, base.height - it.y
                                    )
                                }).rotateCorners(2)
                            }

                            // (x, y) maps to (y, base.width - x); e.g. (100, 50) in 1000x800
                            // becomes (50, 900) in the 800x1000 frame.
                            Orientation.REVERSE_LANDSCAPE -> {
                                Region(points.map {
                                    Point2(
                                        it.y, base.width - it.x
                                    )
                                }).rotateCorners(1)
                            }
                        }
                    }
                    // Width and height are swapped for both landscape cases so the frame matches
                    // the rotated region points.
                    EmphasisSegmentation(
                        width = currentFocalPointOrientation.let { focalPointOrientation ->
                            when (focalPointOrientation) {
                                Orientation.PORTRAIT -> base.width
                                Orientation.LANDSCAPE -> base.height
                                Orientation.REVERSE_PORTRAIT -> base.width
                                Orientation.REVERSE_LANDSCAPE -> base.height
                            }
                        },
                        height = currentFocalPointOrientation.let { focalPointOrientation ->
                            when (focalPointOrientation) {
                                Orientation.PORTRAIT -> base.height
                                Orientation.LANDSCAPE -> base.width
                                Orientation.REVERSE_PORTRAIT -> base.height
                                Orientation.REVERSE_LANDSCAPE -> base.width
                            }
                        },
                        regions = base.regions.map { it.rotate() }
                    )
                }

                val cropped = InternalNewsResponse(
                    bitmaps = bitmaps, segmentation = clippedSectionData
                )
                val uncropped = CompanyNewsTelvaViaRenewalItemBinding(
                    data = bitmaps,
                    status = ImageStatus.CROPPED
                )
                // Markers come from the rectangles in captureInput, not from the clipped and
                // rotated regions.
                val markerData = CompanyInformationSectionItemBinding(
                    points = captureInput.rectangles.map { rect ->
                        // 検出された矩形の中心点をマーカーにする
                        Point(rect.center.x, rect.center.y)
                    }
                )
                return PersonnelChangeResponse(
                    cropped = cropped, uncropped = uncropped, markerData = markerData
                )
            }

            is CaptureResult2.ManualResult -> {
                // マニュアルで撮影された領域をセクションとして処理する

                val bitmap = viewModel.protobufHolder.copyBitmap(captureResult2.bitmap)
                // A manual shot has no detection, so one region covering the whole bitmap is built
                // from the bitmap's bounds.
                val boundedRect = RectHelpers.create(bitmap.width, bitmap.height)
                val cropped = CropHelper.crop(bitmap, boundedRect, null)
                val internalNewsResponse = InternalNewsResponse(
                    bitmaps = listOf(cropped),
                    segmentation = EmphasisSegmentation(
                        width = bitmap.width,
                        height = bitmap.height,
                        regions = listOf(
                            Region(
                                boundedRect.left,
                                boundedRect.top,
                                boundedRect.right,
                                boundedRect.bottom
                            )
                        )
                    )
                )
                // The uncropped data is the full copied bitmap with status ALL, where the auto
                // path uses CROPPED.
                val companyNewsTelvaViaRenewalItemBinding = CompanyNewsTelvaViaRenewalItemBinding(
                    data = listOf(bitmap),
                    status = ImageStatus.ALL
                )
                return PersonnelChangeResponse(
                    cropped = internalNewsResponse,
                    uncropped = companyNewsTelvaViaRenewalItemBinding,
                    markerData = CompanyInformationSectionItemBinding(listOf())
                )
            }

            is CaptureResult2.FailedResult -> {
                // By this point the watchdog is cancelled and the lifecycle is already stopped, so
                // a failed capture returns null with no cleanup left.
                return null
            }
        }
    }
}
