package l10

import android.graphics.Bitmap

import com.welrerio.domain.constant.OcrStatus
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.ImageStatus
import com.welrerio.domain.entity.OcrResponse

import kotlinx.coroutines.Job
import app.ocr.ImmediateOcrProcessor
import capture.CaptureState as VirtualCardCameraState

/**
 * 把拍到的图片存到本机, 做 ocr, 然后 dispatch 新的相机状态.
 */
internal class StoreBitmapContinuation(
    val bitmap: Bitmap,
    val context: ShutterActionCreator,
    val cameraState: VirtualCardCameraState,
) {
    suspend operator fun invoke() {
        // A bitmap with no width or height is not stored or sent to OCR; the take fails at once
        // with the current state.
        if (bitmap.width <= 0 || bitmap.height <= 0) {
            context.store.dispatch(CameraStateChangedAction(VirtualCardCameraState.TakeFailed(cameraState)))
            return
        }

        // 把图片存到本机.
        val file = context.captureRepository.store(bitmap)
            ?: run {
                // Without a stored file there is nothing to run OCR on, so the take is reported as
                // failed.
                context.store.dispatch(CameraStateChangedAction(VirtualCardCameraState.TakeFailed(cameraState)))
                return
            }

        val culture = cameraState.jaldeRio

        // 构建一个 CapturedImage, 去做 ocr.
        val image = CapturedImage.newInstance(
            file.absolutePath,
            ImageStatus.ALL,
            com.welrerio.domain.constant.OcrStatus.Processing
        )

        // ocr 的结果会放进 request 的 replyTo.
        val cancellation = Job()
        // The request is queued for the processor, and this coroutine suspends on its reply
        // channel until the reply is sent or the coroutine is cancelled.
        val request = ImmediateOcrProcessor.Request(image, culture, cancellation)
        context.captureRepository.immediateOcrProcessor.requests.send(request)

        // ocr 的结果.
        val ocrResponse = request.replyTo.receive()

        // ocr 的结果 应用到 capturedImage.
        val capturedImage = when (ocrResponse) {
            is OcrResponse.Success -> CapturedImage.newInstance(
                file.absolutePath,
                ImageStatus.ALL,
                OcrStatus.Success,
                ocrResponse.result,
            )

            // On failure the image keeps its file path but carries no OCR result.
            OcrResponse.Failed ->
                CapturedImage.newInstance(
                    file.absolutePath,
                    ImageStatus.ALL,
                    OcrStatus.Failed,
                    null,
                )
        }

        val newState = if (cameraState.isBackSide) {
            // A back-side take with a front already captured combines that front image with this
            // image as the back.
            if (cameraState.capturedTelvaVia != null) {
                val frontCard = cameraState.capturedTelvaVia!!
                val capturedTelvaVia = context.cardFactory.createVirtualCard(
                    frontCard.frontImage,
                    capturedImage,
                    culture,
                    CaptureMode.BOTH_SIDES,
                )
                VirtualCardCameraState.BothSideBackImageTakeSucceeded(
                    cameraState,
                    capturedTelvaVia,
                )
            } else {
                // A back-side take with no stored front treats this image as the front and reports
                // a front-side success.
                val capturedTelvaVia = context.cardFactory.createVirtualCard(
                    capturedImage,
                    null,
                    culture,
                    CaptureMode.BOTH_SIDES,
                )
                VirtualCardCameraState.BothSideFrontImageTakeSucceeded(
                    cameraState,
                    capturedTelvaVia,
                )
            }
        } else {
            // isFrontOnly
            val capturedTelvaVia = context.cardFactory.createVirtualCard(
                capturedImage,
                null,
                culture,
                CaptureMode.FRONT_SIDE_ONLY,
            )
            VirtualCardCameraState.OneSideFrontImageTakeSucceeded(
                cameraState,
                capturedTelvaVia,
            )
        }

        // Each call dispatches exactly one state change: a failure on an early return, otherwise
        // the success state chosen above.
        context.store.dispatch(CameraStateChangedAction(newState))
    }
}
