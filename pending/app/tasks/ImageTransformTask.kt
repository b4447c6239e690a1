/*
 * Runs one image analysis pass when posted to an executor and reports the outcome through the
 * completer. If the node is detached, it fails the completer with an OperationCanceledException
 * and does nothing else. If attached, it builds image info from the input image's metadata, wraps
 * the output image and crops it when a rectangle is given, then turns it into pixel data. That
 * data goes to the detector through PairedFunction. The result is reoriented to the current
 * capture mode and published on modeFlow together with the current detector mode, and then the
 * completer succeeds with null.
 */
package app.tasks

import android.graphics.Matrix
import android.graphics.Rect
import androidx.core.os.OperationCanceledException
import app.telvavia.detect2.Logger
import app.callbacks2.ContactImportHandler
import app.camera2.CameraController
import app.handlers.PairedFunction
import app.noai.capture.CaptureStateHolder
import app.support.ByteBufferFileEncoder
import app.util2.ResultFlow
import consent.CompleterResult
import scan.detection.DetectionMode
import scan.detection.DetectionMode2
import scan.detection.DetectionResult
import scan.detection.RawImage
import scan.detection.Rect2

class ImageTransformTask(
    private val node: ApexBalloonBinding,
    private val inputImage: androidx.camera.core.d_2,
    private val sensorMatrix: Matrix,
    private val outputImage: androidx.camera.core.d_2,
    private val cropRect: Rect,
    private val config: DetailSubcomponent,
    private val completer: CompleterResult
) : Runnable {
    override fun run() {
        if (node.attached) {
            val tagBundle = inputImage.l0().a()
            val timestamp = inputImage.l0().c()
            var rotationDegrees = if (node.outputRotationEnabled) 0 else node.rotationDegrees
            val imageInfo = BulkResignedNotificationModel(tagBundle, timestamp, rotationDegrees, sensorMatrix)
            val analysisImage = FinanceAndPerformanceInfoChildItemBinding(outputImage, null, imageInfo)
            // An empty crop rectangle leaves the analysis image at full size, so the crop below
            // uses the image's own bounds.
            if (!cropRect.isEmpty) {
                analysisImage.d(cropRect)
            }
            val cameraController = (config.delegate as ContactImportHandler).onLoaded as CameraController
            // use closes the analysis image once the pixel data is extracted, even if cropping or
            // encoding throws.
            val rawImage: RawImage = analysisImage.use { image ->
                val bitmap = image.q0()
                val rect = image.I()
                ByteBufferFileEncoder.toPixelData(CameraController.cropBitmap(bitmap, rect))
            }
            val captureState: CaptureStateHolder = cameraController.noaiDetection
            val logger: Logger = captureState.logger
            val detection = PairedFunction(captureState, 1, rawImage).invoke(logger) as DetectionResult
            val modeFlow: ResultFlow = captureState.modeFlow
            val detectionMode: DetectionMode = captureState.switchableDetector.currentMode
            val angle: DetectionMode2 = captureState.mode

            val width = detection.width
            val height = detection.height
            // The GRID modes swap the axes and the others keep them, so a 640x480 detection is
            // reported as 480x640 in GRID or STICKER_GRID and stays 640x480 in PLAIN or STICKER.
            val orientedSize = when (angle) {
                DetectionMode2.PLAIN -> Pair(width, height)
                DetectionMode2.GRID -> Pair(height, width)
                DetectionMode2.STICKER -> Pair(width, height)
                DetectionMode2.STICKER_GRID -> Pair(height, width)
            }
            val orientedWidth = orientedSize.component1()
            val orientedHeight = orientedSize.component2()

            val rectangles = detection.rectangles
            // Pre-size the list from the source collection, defaulting to 10
            val capacity = if (rectangles is Collection<*>) rectangles.size else 10
            val rotatedRectangles = ArrayList<Rect2>(capacity)
            for (bbox in rectangles) {
                // Every box is rotated against the detection's original width and height, not the
                // swapped ones.
                rotatedRectangles.add(bbox.rotate(width, height, angle))
            }

            val rotatedDetection = DetectionResult(orientedWidth, orientedHeight, rotatedRectangles)
            // Publishing happens before the completer is set, so whoever waits on the completer
            // can expect the new result to be already on modeFlow.
            modeFlow.publish(Pair(detectionMode, rotatedDetection))
            completer.set(null)
        } else {
            completer.setException(OperationCanceledException("ImageAnalysis is detached"))
        }
    }
}
