/*
 * Runs a TensorFlow Lite segmentation model on bitmaps and returns per-pixel class scores. The
 * constructor maps the model asset and builds a CPU interpreter at once. It then launches a
 * background coroutine that, on devices that support the GPU delegate, builds a second interpreter
 * with that delegate and swaps it in under the lock. segment resizes and scales the bitmap and
 * runs whichever interpreter is current while holding the same lock. close cancels the scope
 * before closing under that lock, so a GPU setup that finishes later throws its objects away
 * instead of installing them.
 */
package app.mirora

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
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
import org.tensorflow.lite.support.image.ops.TensorOperatorWrapper
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.common.ops.NormalizeOp
import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicReference
import app.telvavia.detect2.ModelLoader as ModelFiles

class TelvaviaSegmentation (private val context: Context) : Closeable {
    companion object {
        private const val FLOAT_TYPE_SIZE = Float.SIZE_BYTES

        private const val MODEL_HEIGHT = 224
        private const val MODEL_WIDTH = 224

        private const val MODEL_NAME = "SegmentationModelFloat16.tflite"

        private const val MODEL_CLASSES_COUNT = 2
    }

    /**
     * Guards the interpreter swap, each run and close, so an interpreter is never closed or
     * replaced in the middle of a run.
     */
    private val lock = Object()

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Holds the current interpreter, first the CPU one and possibly the GPU one later; it is null
     * after close, and segment then skips inference.
     */
    private val interpreterRef = AtomicReference<Interpreter?>()

    private var gpuDelegate: GpuDelegate? = null

    private val inputBuffer: ByteBuffer = ByteBuffer.allocateDirect(
        MODEL_WIDTH * MODEL_HEIGHT * FLOAT_TYPE_SIZE * 2
    ).apply {
        order(ByteOrder.nativeOrder())
    }

    /**
     * Scratch array reused by every call: 224 x 224 x 2 = 100352 floats; segment hands out a copy
     * so a later call cannot overwrite a result already returned.
     */
    private val outputArray = FloatArray(
        MODEL_WIDTH * MODEL_HEIGHT * MODEL_CLASSES_COUNT
    )

    private val imageProcessor: ImageProcessor =
        ImageProcessor.Builder()
            .add(ResizeOp(MODEL_HEIGHT, MODEL_WIDTH, ResizeOp.ResizeMethod.BILINEAR))
            // Pixel values 0..255 scaled to 0..1 (the float model's input range is not stated in the code).
            .add(TensorOperatorWrapper(NormalizeOp(0f, 255f)))
            .build()

    /**
     * A single float32 image that each segment call reloads from its bitmap.
     */
    private val tensorBuffer: TensorImage = TensorImage(DataType.FLOAT32)

    init {
        interpreterRef.set(
            ModelFiles.mapModelFile(MODEL_NAME, context.assets).let { modelBuffer ->
                ModelFiles.createInterpreter(modelBuffer, null)
            }
        )

        scope.launch {
            val compatibilityList = CompatibilityList()
            // GPU デリゲートの準備に失敗した場合は例外を記録し、CPU の Interpreter を使い続ける
            try {
                if (compatibilityList.isDelegateSupportedOnThisDevice()) {
                    val cacheDir = context.codeCacheDir.absolutePath

                    // Passed as the model token for the delegate's serialization cache in
                    // codeCacheDir.
                    val serializedModelPath = ModelFiles.computeSha256(MODEL_NAME, context.assets)
                    val delegate = GpuDelegate(
                        GpuDelegate.Options().apply {
                            // Keeps GPU arithmetic at full float precision rather than allowing
                            // reduced precision.
                            setPrecisionLossAllowed(false)
                            setQuantizedModelsAllowed(false)
                            setSerializationParams(cacheDir, serializedModelPath)
                        }
                    )

                    // If building the GPU interpreter fails, the delegate is closed before
                    // rethrowing; the outer catch logs it and the CPU interpreter stays in use.
                    val interpreter = try {
                        ModelFiles.mapModelFile(MODEL_NAME, context.assets)
                            .let { ModelFiles.createInterpreter(it, delegate) }
                    } catch (e: Exception) {
                        delegate.close()
                        throw e
                    }

                    synchronized(lock) {
                        // Once close has cancelled the scope, the new delegate and interpreter are
                        // closed rather than installed.
                        if (scope.isActive) {
                            gpuDelegate?.close()
                            gpuDelegate = delegate
                            // The replaced interpreter is closed inside the lock, so no run can
                            // still be using it.
                            interpreterRef.getAndSet(interpreter)?.close()
                        } else {
                            delegate.close()
                            interpreter.close()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w("TelvaviaSegmentation", "GPU interpreter setup failed; using CPU", e)
            }
        }
    }

    /**
     * Runs the model on the bitmap resized to the model input. The result holds
     * MODEL_CLASSES_COUNT scores for each pixel of the MODEL_WIDTH x MODEL_HEIGHT input.
     */
    fun segment(bitmap: Bitmap): FloatArray {
        tensorBuffer.load(bitmap)
        val input = imageProcessor.process(tensorBuffer)
        // A new direct buffer per call, 100352 floats x 4 bytes = 401408 bytes, zero-filled, so
        // after close the result is all zeros.
        val output = ByteBuffer.allocateDirect(outputArray.size * FLOAT_TYPE_SIZE).order(ByteOrder.nativeOrder())
        synchronized(lock) {
            interpreterRef.get()?.run(input.buffer, output)
        }
        // Resets the position to the first score before reading the floats out.
        output.rewind()
        output.asFloatBuffer().get(outputArray)
        return outputArray.copyOf()
    }

    override fun close() {
        // Cancelling first makes a pending GPU setup see an inactive scope when it takes the lock.
        scope.cancel()

        synchronized(lock) {
            interpreterRef.getAndSet(null)?.close()
            gpuDelegate?.close()
        }
    }

}
