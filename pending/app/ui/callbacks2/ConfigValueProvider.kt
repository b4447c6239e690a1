/*
 * Returns an Int from the settings object in y9_2.b, with type choosing the getter. The companion
 * holds static helpers: a one-bit shift of a 16-byte block, the current thread's id, a direct call
 * of a composable lambda, and reading a call's response into bytes.
 */
package app.ui.callbacks2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.y9_2
import app.support2.j0_2
import x8.c_2

open class ConfigValueProvider(val type: Int) : j0_2, c_2 {

    companion object {

        const val FLAG_ONE = 0

        const val FLAG_TWO = 0

        /**
         * Shifts the whole 16-byte block left by one bit, and each byte's top bit carries into the
         * low bit of the byte before it. Any other length throws IllegalArgumentException.
         */
        fun doubleBlock(blockBytes: ByteArray): ByteArray {
            if (blockBytes.size != 16) throw IllegalArgumentException("value must be a block.")

            val doubledBlock = ByteArray(16)

            for (i in 0 until 16) {
                doubledBlock[i] = ((blockBytes[i].toInt() shl 1) and 0xfe).toByte()
                if (i < 15) {
                    doubledBlock[i] = (doubledBlock[i].toInt() or ((blockBytes[i + 1].toInt() shr 7) and 0x01)).toByte()
                }
            }

            // This applies only when the first input byte had its top bit set. Sign extension and
            // shr 7 then give -1, which masks to 0x87. For example, 0x80 followed by fifteen zeros
            // becomes fifteen zeros and then 0x87.
            doubledBlock[15] = (doubledBlock[15].toInt() xor (((blockBytes[0].toInt() shr 7) and 0xff) and 0x87)).toByte()

            return doubledBlock
        }

        fun currentThreadId(): Long = Thread.currentThread().id

        fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
            // A composable lambda is compiled to a (Composer, Int) function.
            val function = content as (Composer, Int) -> Unit
            function(composer, 1)
        }

        suspend fun readResponseBytes(call: ga0.b_2): ga0.d_2 {
            val channel: io.ktor.utils.io.d_2 = call.d().c()
            val packet: sg0.i_2 = bg0.k_2.v(channel)
            val bytes = bg0.g_2.y(packet, -1)
            return ga0.d_2(call.a, call.c(), call.d(), bytes)
        }
    }

    override fun a(): Any {
        val settings = y9_2.b.get() as ba_2
        // Type 2 reads Z(), and every other type, including 0, reads B().
        return when (type) {
            2 -> settings.Z().toInt()

            else -> settings.B().toInt()
        }
    }

    override fun b(): Boolean {
        return true
    }

    override fun shutdown() {

    }
}
