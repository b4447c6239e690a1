/*
 * Decodes the captured image file into a bitmap and picks the area to keep from the image status.
 * It then passes that area, with an optional downscaling matrix, to cropBitmap, and returns null
 * when the file cannot be decoded.
 */
package app.ocr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.util2.fullImageArea
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.ImageStatus
import imaging.cropBitmap
import scan.detection.Rect2

fun CapturedImage.loadScaledBitmap(): Bitmap? {
    val bitmap = BitmapFactory.decodeFile(filePath)
    return if (bitmap == null) {
        null
    } else {
        val areaRect = when (imageStatus) {
            ImageStatus.ALL -> {
                fullImageArea(bitmap.width, bitmap.height)
            }

            ImageStatus.CROPPED -> {
                Rect2(0, 0, bitmap.width, bitmap.height)
            }
        }

        // Scale down so that the longer side does not exceed 800 px.
        val probate = areaRect.width.coerceAtLeast(areaRect.height).let { size ->
            if (size >= 800) {
                Matrix().apply {
                    // A 1600 px longer side gives 800 / 1600 = 0.5, and exactly 800 gives 1.0;
                    // below 800 no matrix is passed at all.
                    val scale = 800 / size.toFloat()
                    postScale(scale, scale)
                }
            } else {
                null
            }
        }

        cropBitmap(bitmap, areaRect, probate)
    }
}
