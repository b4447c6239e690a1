/*
 * Maps asset model files into read-only memory, hashes them with SHA-256, and builds TensorFlow
 * Lite interpreters with an optional GPU delegate. computeSha256 hashes exactly the bytes
 * mapModelFile maps.
 */
package app.telvavia.detect2

import android.content.res.AssetManager
import java.io.FileInputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.GpuDelegate

object ModelLoader {

    fun computeSha256(modelFileName: String, am: AssetManager): String {
        val buffer = mapModelFile(modelFileName, am)
        // Copies the whole mapping, capacity bytes from position 0, into a heap array before
        // hashing.
        val bytes = ByteArray(buffer.capacity())
        buffer.get(bytes)
        // Each digest byte becomes two lowercase hex digits, so the result is 64 characters long.
        return MessageDigest.getInstance("SHA-256")
            .digest(bytes)
            .joinToString(separator = "") { "%02x".format(it) }
    }

    fun createInterpreter(buffer: MappedByteBuffer, gpuDelegate: GpuDelegate?): Interpreter {
        val options = Interpreter.Options()
        if (gpuDelegate != null) {
            options.addDelegate(gpuDelegate)
        }
        // Uses four CPU threads without a delegate, and one thread when the GPU does the work.
        options.setNumThreads(if (gpuDelegate == null) 4 else 1)
        return Interpreter(buffer, options)
    }

    fun mapModelFile(modelFileName: String, am: AssetManager): MappedByteBuffer {
        // The returned mapping stays valid after both use blocks close the descriptor and the
        // stream.
        am.openFd(modelFileName).use { assetFileDescriptor ->
            return FileInputStream(assetFileDescriptor.fileDescriptor).use { fileInputStream ->
                val fileChannel = fileInputStream.channel
                // Mapping from startOffset for declaredLength bytes selects only this asset's
                // bytes within the file the descriptor opens.
                val startOffset = assetFileDescriptor.startOffset
                val declaredLength = assetFileDescriptor.declaredLength
                return@use fileChannel.map(
                    FileChannel.MapMode.READ_ONLY,
                    startOffset,
                    declaredLength
                )
            }
        }
    }
}
