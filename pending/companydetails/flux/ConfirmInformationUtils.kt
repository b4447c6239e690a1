/*
 * Groups unrelated helpers beside a SupportProvider whose provide result depends on the
 * constructor's type. The main group handles two floats packed into one Long: packFloats builds a
 * pair, getCursorPosition returns a packed cursor point or a sentinel, and the three predicates
 * test packed values. The other helpers build TypeAttributes, describe objects, lower-case ASCII
 * letters, decide when to flush a write channel and unwrap descriptors.
 */
package companydetails.flux

import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.d0_2
import app.support2.SupportProvider
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.fc_2
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.wa_2
import com.google.android.gms.internal.measurement.y9_2
import com.google.android.gms.internal.measurement.za_2
import descriptors.TypeParameterInfo
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.InternalAPI
import javatypes.TypeAttributes
import kotlinx.io.InternalIoApi
import reflection.TypeReference
import serialdescriptors.TypeDescriptor
import serialdescriptors.TypeOriginReference
import serialinternal.TypeOriginWrapper
import types.TypeUsageKind

internal class ConfirmInformationUtils(private val type: Int) : SupportProvider {

    /**
     * Types 4 and 5 each pick their own branch; any other value, including the two kind constants,
     * takes the last one.
     */
    override fun provide(): Any? {
        return when (type) {
            4 -> (gc_2.b.get() as fc_2).g()
            5 -> (y9_2.b.get() as ba_2).e0()
            else -> (wa_2.b.get() as za_2).d()
        }
    }

    companion object {
        const val ALT_KIND = 0
        const val DEFAULT_KIND = 0

        fun createInfoState(usage: TypeUsageKind, forAnnotation: Boolean = false, raw: Boolean = false, upperBound: TypeParameterInfo? = null): TypeAttributes {
            return TypeAttributes(usage, raw, forAnnotation, upperBound?.let { d0_2.d(it) }, 34)
        }

        // Packs two floats into one Long: the first in the high 32 bits, the second in the low 32 bits.
        fun packFloats(f: Float, f2: Float): Long {
            // The mask stops sign extension: the raw bits of -1.0f, 0xBF800000, widen to a
            // negative Long that would otherwise fill the high half. packFloats(1f, 2f) gives
            // 0x3F80000040000000.
            return (f.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xffffffffL)
        }

        fun appendObjectDescription(builder: StringBuilder, obj: Any?) {
            if (obj == null) {
                builder.append("null")
                return
            }
            var simpleName = obj.javaClass.simpleName
            // Anonymous classes have an empty simple name; the fallback keeps the text after the
            // last dot, so a.b.Foo$1 becomes Foo$1.
            if (simpleName.length <= 0) {
                simpleName = obj.javaClass.name
                val lastIndexOf = simpleName.lastIndexOf('.')
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1)
                }
            }
            builder.append(simpleName).append('{').append(Integer.toHexString(System.identityHashCode(obj)))
        }

        // Flushes only when the channel auto-flushes or its write buffer has reached 1 MiB.
        @OptIn(InternalAPI::class, InternalIoApi::class)
        suspend fun awaitReadable(channel: ByteWriteChannel) {
            // A closed channel rethrows its cause before any flush decision is made.
            channel.closedCause?.let { throw it }
            if ((channel as? ByteChannel)?.autoFlush != true) {
                // Example: 1048575 buffered bytes return without a flush, while 1048576 bytes
                // flush.
                if (channel.writeBuffer.buffer.size.toInt() < 1048576) {
                    return
                }
            }

            channel.flush()
        }

        fun resolveOrigin(descriptor: TypeDescriptor): TypeReference? {
            // Unwraps nested TypeOriginWrapper layers recursively until it reaches a
            // TypeOriginReference; any other descriptor, at any depth, yields null.
            return when (descriptor) {
                is TypeOriginReference -> descriptor.reference
                is TypeOriginWrapper -> resolveOrigin(descriptor.wrapped)
                else -> null
            }
        }

        // True when neither packed float has an all-ones exponent, i.e. both are neither infinite nor NaN.
        fun containsNaN(l: Long): Boolean {
            // The xor zeroes a 32-bit half exactly when that float's exponent is all ones.
            // Subtracting 0x100000001 then sets bit 31 only in a zero half, because bit 31 starts
            // clear in both halves. Any surviving bit 31 gives false, as for an infinite half;
            // packFloats(1f, 2f) gives true.
            val exponents = (l and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            return (exponents.inv() and (exponents - 4294967297L) and 0x8000000080000000UL.toLong()) == 0L
        }

        // 9205357640488583168L packs two NaN floats and marks an unspecified position.
        fun isFinitePacked(l: Long): Boolean {
            // The mask clears both sign bits, so signs never affect the match; isInfinitePacked is
            // its exact negation.
            return (l and 0x7fffffff7fffffffL) != 9205357640488583168L
        }

        fun isInfinitePacked(l: Long): Boolean {
            return (l and 0x7fffffff7fffffffL) == 9205357640488583168L
        }

        fun getCursorPosition(layoutResult: TextLayoutResult, i: Int, isStart: Boolean, isReversed: Boolean): Long {
            val line = layoutResult.getLineForOffset(i)
            val multiParagraph = layoutResult.multiParagraph
            // An offset on a line past the last one returns the sentinel, which callers can test
            // with isInfinitePacked.
            if (line >= multiParagraph.lineCount) {
                return 9205357640488583168L
            }

            // True exactly when isStart differs from isReversed; otherwise the previous offset is
            // checked, clamped so that i = 0 stays 0.
            val shouldCheckLastLine = if (isStart && !isReversed) {
                true
            } else if (isStart || !isReversed) {
                false
            } else {
                true
            }

            val lineIndexForCheck = if (shouldCheckLastLine) {
                i
            } else {
                maxOf(i - 1, 0)
            }

            val bidiRunStart = layoutResult.getBidiRunDirection(lineIndexForCheck)
            val bidiRunEnd = layoutResult.getParagraphDirection(i)
            val isBidiBoundary = bidiRunStart == bidiRunEnd

            val primary = multiParagraph.getHorizontalPosition(i, isBidiBoundary)

            // Packs the horizontal position, clamped to the layout width, as the high float and
            // the line bottom, clamped to the height, as the low one.
            val left = primary.coerceIn(0.0f, layoutResult.size.width.toFloat())
            val lineTop = multiParagraph.getLineBottom(line)
            val right = lineTop.coerceIn(0.0f, layoutResult.size.height.toFloat())
            return packFloats(left, right)
        }

        fun toAsciiLowerCase(str: String): String {
            for (index in 0 until str.length) {
                // '[' follows 'Z', so this finds the first ASCII capital; without one, the same
                // instance is returned uncopied.
                if (!('A' <= str[index] && str[index] < '[')) {
                    continue
                }

                val charArray = str.toCharArray()
                for (i2 in index until charArray.size) {
                    val ch = charArray[i2]
                    if (ch in 'A'..'Z') {
                        // Flipping bit 5 maps 'A' (0x41) to 'a' (0x61); non-ASCII letters such as
                        // 'Ä' stay unchanged.
                        charArray[i2] = (ch.code xor 0x20).toChar()
                    }
                }
                return String(charArray)
            }
            return str
        }
    }
}
