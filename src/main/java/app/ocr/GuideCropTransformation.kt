/*
 * A Glide transformation that crops a bitmap to the rectangle GuideCropUtils computes from the
 * bitmap's own width and height, ignoring the requested output size.
 */
package app.ocr

import android.graphics.Bitmap
import app.bitmap.BitmapUtils
import app.util2.GuideCropUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class GuideCropTransformation() : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        val dw = GuideCropUtils.cropRect(toTransform.width, toTransform.height)
        return BitmapUtils.crop(toTransform, dw, null)
    }

    /**
     * The cache key, equals and hashCode are all constants, so Glide treats every instance as the
     * same transformation for caching and request comparison.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?) = other is GuideCropTransformation

    override fun hashCode() = 804732271

    companion object {

        private val ID_BYTES = "com.welrerio.data.local.GuideCropTransformation"
            .toByteArray(charset = Charset.forName("UTF-8"))

    }

}
