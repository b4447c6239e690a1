/*
 * Runs a TensorFlow Lite detection model on a bitmap and reduces its 1701 candidate boxes to a
 * short list. The interpreter starts on the CPU, while a background coroutine tries to build a
 * GPU-delegated interpreter and swaps it in under the same lock that detect and close use. Each
 * detect call resizes the image to 288x288 and runs inference into reused output arrays. It then
 * keeps boxes scoring 0.5 or more, removes overlaps above 0.7 IoU, drops boxes enclosed by
 * another, and returns the largest box or the top N by score.
 */
package app.mirora

import android.content.Context
import android.graphics.Bitmap
import app.telvavia.detect2.ModelLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.CompatibilityList
import org.tensorflow.lite.gpu.GpuDelegate
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import java.io.Closeable
import java.util.concurrent.atomic.AtomicReference

class MiroRa(
    private val context: Context
) : Closeable {
    /**
     * Guards the interpreter swap, each inference run and close, so the interpreter is never
     * replaced or closed while a run is in progress.
     */
    private val lock: Any = Any()

    /**
     * Hosts only the GPU setup job; close cancels it, which the job checks before installing its
     * interpreter.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private var gpuDelegate: GpuDelegate? = null

    /**
     * A CPU interpreter (null delegate) is created eagerly so detect works before GPU setup
     * finishes; getAndSet hands back the old instance so it can be closed.
     */
    private val interpreter: AtomicReference<Interpreter> =
        AtomicReference(
            ModelLoader.createInterpreter(
                ModelLoader.mapModelFile("DetectionModelFloat16.tflite", context.assets),
                null
            )
        )

    /**
     * Output arrays hold one score per candidate and four coordinates per candidate; every detect
     * call overwrites them.
     */
    private val scores = Array(1) { FloatArray(1701) }
    private val locations = Array(1) { Array(1701) { FloatArray(4) } }
    private val imageProcessor = ImageProcessor.Builder()
        .add(ResizeOp(288, 288, ResizeOp.ResizeMethod.BILINEAR))
        .build()
    /**
     * Receives the bitmap on each call before the resize step.
     */
    private val outputBuffer = TensorImage(DataType.FLOAT32)

    init {
        coroutineScope.launch {
            val compatList = CompatibilityList()
            try {
                if (compatList.isDelegateSupportedOnThisDevice) {
                    val cacheDir = context.codeCacheDir.absolutePath
                    // The model hash is the serialization token, so GPU kernels cached in
                    // codeCacheDir are reused only for this exact model file.
                    val modelToken = ModelLoader.computeSha256("DetectionModelFloat16.tflite", context.assets)
                    val options = GpuDelegate.Options().apply {
                        setPrecisionLossAllowed(false)
                        setQuantizedModelsAllowed(false)
                        setSerializationParams(cacheDir, modelToken)
                    }
                    val delegate = GpuDelegate(options)
                    val newInterpreter = try {
                        ModelLoader.createInterpreter(
                            ModelLoader.mapModelFile("DetectionModelFloat16.tflite", context.assets),
                            delegate
                        )
                    } catch (e: Exception) {
                        // Closes the delegate if interpreter creation fails, then rethrows so the
                        // outer catch leaves the CPU interpreter in place.
                        delegate.close()
                        throw e
                    }
                    synchronized(lock) {
                        // If close already cancelled the scope, the new objects are released
                        // instead of installed, so nothing outlives close.
                        if (!coroutineScope.isActive) {
                            delegate.close()
                            newInterpreter.close()
                            return@synchronized
                        }
                        gpuDelegate?.close()
                        gpuDelegate = delegate
                        interpreter.getAndSet(newInterpreter)?.close()
                    }
                }
            } catch (e: Exception) {
                // The CPU interpreter stays in use when the GPU setup fails
            }
        }
    }

    data class BoundingBox(
        val score: Float,
        val x1: Float,
        val y1: Float,
        val x2: Float,
        val y2: Float
    )

    data class DetectionResult(
        val scores: FloatArray,
        val locations: FloatArray,
        val candidateCount: Int
    )

    fun detect(bitmap: Bitmap, maxDetectCount: Int): DetectionResult {
        // The bitmap is resized to the model input and the interpreter fills scores and locations.
        outputBuffer.load(bitmap)
        val input = imageProcessor.process(outputBuffer)
        synchronized(lock) {
            interpreter.get().runForMultipleInputsOutputs(
                arrayOf(input.buffer),
                mapOf(0 to scores, 1 to locations)
            )
        }
        // Coordinates are normalized by the 288px model input size
        val boxes = scores[0].zip(locations[0]).map { (score, loc) ->
            BoundingBox(score, loc[0] / 288f, loc[1] / 288f, loc[2] / 288f, loc[3] / 288f)
        }

        /**
         * Scores below 0.5 are dropped before sorting.
         */
        val preFiltered = boxes.filter { it.score >= 0.5f }
        /**
         * Highest score first, so that of two overlapping boxes the stronger one is kept.
         */
        val sorted = preFiltered.sortedWith(ScoreDescendingComparator())

        val nmsResults = mutableListOf<BoundingBox>()
        for (candidate in sorted) {
            var shouldAdd = true
            for (selected in nmsResults) {
                val interX1 = maxOf(candidate.x1, selected.x1)
                val interY1 = maxOf(candidate.y1, selected.y1)
                val interX2 = minOf(candidate.x2, selected.x2)
                val interY2 = minOf(candidate.y2, selected.y2)
                val interArea = maxOf(0f, interX2 - interX1) * maxOf(0f, interY2 - interY1)
                val candidateArea = (candidate.x2 - candidate.x1) * (candidate.y2 - candidate.y1)
                val selectedArea = (selected.x2 - selected.x1) * (selected.y2 - selected.y1)
                val union = candidateArea + selectedArea - interArea
                // Example: two boxes of area 0.04 overlapping by 0.03 give union 0.05 and IoU 0.6,
                // so both are kept; only IoU above 0.7 suppresses a box.
                if (interArea / union > 0.7f) {
                    shouldAdd = false
                    break
                }
            }
            if (shouldAdd) {
                nmsResults.add(candidate)
            }
        }

        /**
         * Removes every box that lies entirely inside another kept box, then orders the rest by
         * descending score.
         */
        val boxInHullResults = nmsResults.filter { candidate ->
            !nmsResults.anyContains(candidate)
        }.sortedWith(BoxScoreComparator())

        /**
         * For a single detection the largest-area box wins, not the highest-scoring one; the
         * strict comparison keeps the earlier, higher-scoring box on ties, and an empty list
         * yields an empty result.
         */
        val finalResults = if (maxDetectCount == 1) {
            var bestBox: BoundingBox? = null
            var bestArea = 0f
            boxInHullResults.forEach {
                val candArea = (it.x2 - it.x1) * (it.y2 - it.y1)
                if (bestBox == null || bestArea.compareTo(candArea) < 0) {
                    bestBox = it; bestArea = candArea
                }
            }
            listOfNotNull(bestBox)
        } else {
            // A count above the list size returns every box, and 0 returns none; a negative count
            // makes take throw.
            boxInHullResults.take(maxDetectCount)
        }

        val scoresOut = finalResults.map { it.score }.toFloatArray()
        /**
         * Coordinates are flattened to four floats per box (x1, y1, x2, y2), so the array is four
         * times candidateCount long.
         */
        val locationsOut = finalResults.flatMap { listOf(it.x1, it.y1, it.x2, it.y2) }.toFloatArray()

        return DetectionResult(scoresOut, locationsOut, finalResults.size)
    }

    override fun close() {
        // Cancelling first makes a still-running GPU setup dispose of its objects rather than
        // install them after this release.
        coroutineScope.cancel()
        synchronized(lock) {
            interpreter.getAndSet(null)?.close()
            gpuDelegate?.close()
        }
    }

    private fun List<BoundingBox>.anyContains(box: BoundingBox): Boolean {
        // Uses data-class equality to skip the box itself, so an exact duplicate is never counted
        // as enclosing it.
        return any { it != box && it.x1 <= box.x1 && it.y1 <= box.y1 && it.x2 >= box.x2 && it.y2 >= box.y2 }
    }

    private class BoxScoreComparator : Comparator<BoundingBox> {
        override fun compare(
            box1: BoundingBox?,
            box2: BoundingBox?
        ): Int {
            // Arguments are swapped to give descending score order; a null box throws
            // NullPointerException.
            return compareValues((box2!!.score), (box1!!.score))
        }
    }
}
