/*
 * Finds card regions in a camera image and cuts them out as upright bitmaps. detectRects runs the
 * model on the whole image and decodes its output into rectangles. For each rectangle, detect then
 * prepares a bitmap, runs segmentation and reads back four corner points, which become a Region
 * starting from a chosen corner. clipRegions warps each Region's four points onto a rectangle.
 * Every step runs through the logger under a label, and its result is cast back from Any?.
 */
package app.telvavia.detect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Canvas
import java.nio.ByteBuffer
import kotlin.math.hypot
import kotlin.math.max
import app.mirora.MiroRa
import app.mirora.TelvaviaSegmentation
import app.camera2.PointSorter
import app.contactlist.attended.SegmentResultTask
import app.message.contact.DispatchLambda
import app.message.contact.TensorflowSegmentTask
import scan.detection.DetectionMode
import scan.detection.Point2
import scan.detection.Rect2
import scan.detection.RawImage
import scan.detection.Region
import scan.detection.SegmentationResult
import scan.logging.DetectionLogger

class TelvaViaDetector(
    context: Context,
    val sizeValidator: DetectionSizeHolder,
) {
    companion object {
        /**
         * Used both as the model call's inputSize and as the native decoder's candidate count;
         * MULTIPLE passes 4, ONCE passes 1.
         */
        private const val CANDIDATE_COUNT_MULTIPLE = 4
        private const val CANDIDATE_COUNT_ONCE = 1
    }

    val tfLiteDetector = MiroRa(context)
    val segmenter = TelvaviaSegmentation(context)
    /**
     * Numbers per rectangle in the native decoder's flat output, read as x1, y1, x2, y2.
     */
    val chunkSize = 4

    fun detectRects(
        image: RawImage<Any>,
        detectionMode: DetectionMode,
        logger: DetectionLogger,
    ): List<Rect2> {
        // Any mode other than MULTIPLE or ONCE, such as NONE, throws here before the model runs.
        val candidateCount = when (detectionMode) {
            DetectionMode.MULTIPLE -> CANDIDATE_COUNT_MULTIPLE
            DetectionMode.ONCE -> CANDIDATE_COUNT_ONCE
            else -> throw IllegalArgumentException("Unsupported detection mode: $detectionMode")
        }

        // The casts here and below hold only if detectionLoggerOneArg returns the lambda's own
        // result.
        val rawOutput =
            logger.detectionLoggerOneArg(TensorflowSegmentLambda(this, image, candidateCount), "tensorflow detect") as MiroRa.DetectionResult

        return logger.detectionLoggerOneArg(
            NativeDetectionLambda(rawOutput, image, candidateCount, this),
            "get detection results",
        ) as List<Rect2>
    }

    fun detect(image: RawImage<Any>, detectionMode: DetectionMode, logger: DetectionLogger): SegmentationResult {
        val rawRects = logger.detectionLoggerOneArg(DetectRawLambda(this, image, detectionMode), "detection raw") as List<Rect2>

        val regions =
            rawRects.mapIndexedNotNull { i, rect ->
                val setupBitmap =
                    logger
                        .detectionLoggerOneArg(DispatchLambda(image, 1, rect), "setup segmentation:$i") as Bitmap
                val rawSegmentationResult =
                    logger
                        .detectionLoggerOneArg(TensorflowSegmentTask(this@TelvaViaDetector, 2, setupBitmap), "tensorflow segmentation:$i") as FloatArray
                val segmentationResult =
                    logger
                        .detectionLoggerOneArg(SegmentResultTask(rawSegmentationResult, image, rect, 1), "get segmentation result:$i") as IntArray
                // Anything but exactly eight numbers, that is four x,y pairs, drops this rectangle
                // from the regions instead of failing.
                if (segmentationResult.size != 8) return@mapIndexedNotNull null

                val points =
                    segmentationResult
                        .toList()
                        .chunked(2)
                        .map { (x, y) -> Point2(x, y) }
                // Of the first two points in sort order, the one with the smaller y starts the region
                val start =
                    points
                        .sortedWith(PointSorter(1))
                        .take(2)
                        .minByOrNull { it.y }!!
                val startIndex = points.indexOf(start)
                if (points.size != 4) throw IllegalArgumentException()

                // Rotates the points so start comes first while keeping their cyclic order; a
                // startIndex of 2 gives points 2, 3, 0, 1.
                return@mapIndexedNotNull Region(
                    listOf(
                        points[startIndex % 4],
                        points[(startIndex + 1) % 4],
                        points[(startIndex + 2) % 4],
                        points[(startIndex + 3) % 4],
                    ),
                )
            }

        return SegmentationResult(image.width, image.height, regions)
    }

    /**
     * Cuts each region out of [image], straightened to a rectangle: its points are taken in order
     * as the card's top-left, top-right, bottom-right and bottom-left corners, and the card keeps
     * the longer of each pair of opposite edges.
     */
    fun clipRegions(regions: List<Region>, image: RawImage<Any>, logger: DetectionLogger): List<Bitmap> {
        // With no regions, the full-size source bitmap is never built.
        if (regions.isEmpty()) return emptyList()
        // Built once and shared by every region. image.bytes must hold at least width × height × 4
        // bytes of ARGB_8888 pixels, or copyPixelsFromBuffer throws.
        val source = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        source.copyPixelsFromBuffer(ByteBuffer.wrap(image.bytes))
        return regions.mapIndexed { i, region ->
            logger.measure({
                val (topLeft, topRight, bottomRight, bottomLeft) = region.points
                fun edge(a: Point2, b: Point2) = hypot((a.x - b.x).toDouble(), (a.y - b.y).toDouble())
                // Corners (0,0), (300,10), (310,210), (5,200) give horizontal edges of about 300.2
                // and 305.2, so width 305, and vertical edges of about 200.1 and 200.2, so height
                // 200. The floor of 1 keeps createBitmap from getting a zero size.
                val width = max(edge(topLeft, topRight), edge(bottomLeft, bottomRight)).toInt().coerceAtLeast(1)
                val height = max(edge(topLeft, bottomLeft), edge(topRight, bottomRight)).toInt().coerceAtLeast(1)
                val from = region.points.flatMap { listOf(it.x.toFloat(), it.y.toFloat()) }.toFloatArray()
                val to = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
                // Maps the four corners, in order, onto the output's corners, giving a perspective
                // transform that straightens the card.
                val matrix = Matrix().apply { setPolyToPoly(from, 0, to, 0, 4) }
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    // Bitmap filtering smooths the pixels sampled through the transform.
                    Canvas(it).drawBitmap(source, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
                }
            }, "clip:$i")
        }
    }
}
