/*
 * Reads a picture's pixel size from a content URI, stores it in the size holder, and then passes
 * the same URI to the local segmenter. The size is stored before segmentation starts. A stream
 * that cannot be opened or read ends the call with a failed result, and no segmentation is done.
 */
package app.capture

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import app.telvavia.detect.DetectionSizeHolder
import app.noai.capture.NoaiLoadLocal
import app.noai.capture.segmentImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scan.detection.CaptureResult2
import scan.detection.Size2

class ImageNoaiImpl(
    private val context: Context,
    private val loadLocal: NoaiLoadLocal,
    private val detectionSizeValidator: DetectionSizeHolder,
) {
    /** Cuts the cards that [segmentImage] found out of the image. */
    val pictureClipper: NoaiLoadLocal get() = loadLocal

    suspend fun segmentImage(uri: Uri): CaptureResult2 {
        // Only the image bounds are decoded, to learn the picture size.
        val options = BitmapFactory.Options().apply {
            // With bounds-only decoding no pixels are loaded, but outWidth and outHeight are still
            // filled in.
            inJustDecodeBounds = true
        }
        runCatching {
            // The stream is opened and decoded on the IO dispatcher, so the caller's thread is not
            // blocked by content resolver I/O.
            withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri).use { inputStream ->
                    BitmapFactory.decodeStream(inputStream, null, options)
                }
            }
        }.onFailure { exception ->
            return CaptureResult2.FailedResult(exception)
        }
        detectionSizeValidator.imageSize = Size2(options.outWidth, options.outHeight)

        return loadLocal.segmentImage(uri)
    }

}
