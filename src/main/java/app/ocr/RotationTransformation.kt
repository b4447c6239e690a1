/*
 * Glide bitmap transformation that rotates a bitmap by a fixed angle, with cache key, equality and
 * hash all derived from that angle so that results for different angles are cached apart.
 */
package app.ocr

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

class RotationTransformation(private val rotationDegrees: Float) : BitmapTransformation() {
    companion object {
        private val ID_BYTES = "com.welrerio.data.local.RotationTransformation".toByteArray(Charset.forName("UTF-8"))
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Appends the angle as four float bytes after the identifier, so 90 and 180 yield
        // different keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(this.rotationDegrees).array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(this.rotationDegrees)
        // The output keeps the rotated bounds of the whole source, so a 400 by 300 bitmap turned
        // 90 degrees comes back 300 by 400.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun equals(other: Any?): Boolean {
        return other is RotationTransformation && this.rotationDegrees == other.rotationDegrees
    }

    override fun hashCode(): Int {
        return Util.hashCode(-1874792627, Util.hashCode(java.lang.Float.floatToIntBits(this.rotationDegrees), 17))
    }
}
