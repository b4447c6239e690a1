/*
 * Rotates portrait bitmaps to landscape for Glide. Landscape and square images pass through
 * unchanged. All instances are equal and write the same cache key.
 */
package app.ocr

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glideで横画像に補正するクラス
 *  @see com.bumptech.glide.load.Transformation
 */
class LandscapeTransformation : BitmapTransformation() {

    /**
     * This constant byte key marks cached results as made by this transformation.
     */
    private val id = "com.welrerio.data.local.LandscapeTransformation".toByteArray(Charsets.UTF_8)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        // The check is strict, so a square image is not rotated.
        return if (toTransform.width < toTransform.height) {
            val rotateMatrix = Matrix()
            rotateMatrix.postRotate(270f)
            // A 600x800 input becomes 800x600. outWidth and outHeight are ignored.
            Bitmap.createBitmap(
                toTransform, 0, 0, toTransform.width, toTransform.height, rotateMatrix, true
            )
        } else {
            toTransform
        }
    }

    /**
     * Any two instances are equal, which matches the constant hash and the shared cache key.
     */
    override fun equals(other: Any?): Boolean {
        return other is LandscapeTransformation
    }

    override fun hashCode(): Int {
        return -622617026
    }
}
