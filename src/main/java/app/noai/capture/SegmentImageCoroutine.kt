/*
 * Reads an image from a content URI and decodes it to a bitmap. The bitmap is then converted to
 * pixel data, and detection runs on that data in the fixed MULTIPLE mode. The result holds the
 * image and its segmentation, or is a FailedResult from the step that stopped.
 */
package app.noai.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.support.toPixelData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import scan.detection.CaptureResult2
import scan.detection.SegmentationResult

suspend fun NoaiLoadLocal.segmentImage(uri: Uri): CaptureResult2 =
    logger.session {
        withContext(Dispatchers.Default) {
            // 画像を受け取る
            var bitmap: Bitmap? = null
            // Any exception raised while opening or decoding the stream ends the function with a
            // FailedResult that carries it. The stream is read on the IO dispatcher and closed by
            // use.
            runCatching {
                withContext(Dispatchers.IO) {
                    appContext.contentResolver.openInputStream(uri).use { inputStream ->
                        execute {
                            BitmapFactory.decodeStream(BufferedInputStream(inputStream))
                        }
                    }
                }
            }.onSuccess {
                bitmap = it
            }.onFailure {
                return@withContext CaptureResult2.FailedResult(it)
            }

            // decodeStream returns null for data it cannot decode, so that case is turned into a
            // FailedResult here.
            if (bitmap == null) {
                return@withContext CaptureResult2.FailedResult(IllegalStateException("bitmap is null"))
            }

            // bitmap を PixelData に変換
            val img = try {
                execute {
                    bitmap!!.toPixelData()
                }
            } catch (e: IllegalArgumentException) {
                return@withContext CaptureResult2.FailedResult(e)
            }

            // telvaVia 検出
            val segmentResult: SegmentationResult = execute {
                telvaViaDetector.detect(img, mode, this)
            }

            // The pixel data is kept as capturedImage, so clipPicture later cuts regions from the
            // same image the detector saw.
            CaptureResult2.AutoResult(capturedImage = img, result = segmentResult)
        }
    }
