package app.ocr

import android.graphics.Bitmap
import android.graphics.Matrix
import ga.l_2
import n9.c_2
import t9.e_2
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

class RotationTransformation(private val rotationDegrees: Float) : e_2() {
    companion object {
        private val ID_BYTES = "com.welrerio.data.local.RotationTransformation".toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * The fixed ID and the four big-endian bytes of the angle both go into the digest, so
     * rotations with different angles never share a key.
     */
    override fun b(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putFloat(this.rotationDegrees).array())
    }

    /**
     * Rotates the whole source bitmap with filtering; pool, outWidth and outHeight are not used.
     * For example, 90 degrees turns 400x300 into 300x400.
     */
    override fun c(pool: c_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(this.rotationDegrees)
        val bitmap = Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
        return bitmap
    }

    /**
     * Equality and the hash depend only on the angle, matching what goes into the digest.
     */
    override fun equals(other: Any?): Boolean {
        return other is RotationTransformation && this.rotationDegrees == other.rotationDegrees
    }

    override fun hashCode(): Int {
        return l_2.g(-1874792627, l_2.g(java.lang.Float.floatToIntBits(this.rotationDegrees), 17))
    }
}
