/*
 * Computes where content sits inside free space from a horizontal and a vertical bias. align
 * halves the width and height gaps between two packed sizes and scales each half by (1 + bias),
 * mirroring the horizontal bias in right-to-left layouts. The nested single-axis classes apply the
 * same formula to one Int dimension. equals and hashCode compare only the two biases.
 */
package alignment

import app.dispatch3.InteropUtils
import androidx.compose.ui.unit.LayoutDirection as NewsSections

class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment {

    override fun align(start: Long, end: Long, layoutDirection: NewsSections): Long {
        // sizes carry the width in the high 32 bits and the height in the low 32 bits
        val centerSpace = ((end and 0xffffffffL).toInt() - (start and 0xffffffffL).toInt()) / 2f
        // Negating the bias in Rtl keeps start on the leading edge: with bias -1 and a width gap
        // of 100, x = 50 * (1 + 1) = 100, which is the right edge.
        val direction = if (layoutDirection == NewsSections.Ltr) horizontalBias else -1 * horizontalBias
        val x = (((end shr 32).toInt() - (start shr 32).toInt()) / 2f) * (1 + direction)
        val y = centerSpace * (1 + verticalBias)
        return InteropUtils.packIntPair(Math.round(x), Math.round(y))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAlignment) return false

        // Float.compareTo treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // how Float.hashCode treats them.
        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if (verticalBias.compareTo(other.verticalBias) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }

    class BiasVerticalAlignment(val bias: Float) : Alignment.VerticalAlignment {
        override fun alignVertical(start: Int, end: Int): Int {
            val centerSpace = (end - start) / 2f
            // With a gap of 30 and bias 0.5 this gives 15 * 1.5 = 22.5, which Math.round turns
            // into 23.
            return Math.round(centerSpace * (1 + bias))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiasVerticalAlignment) return false

            if (bias.compareTo(other.bias) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }

    class BiasHorizontalAlignment(val bias: Float) : Alignment.HorizontalAlignment {
        override fun alignHorizontal(start: Int, end: Int, layoutDirection: NewsSections): Int {
            val centerSpace = (end - start) / 2f
            // The result is mirrored the same way align mirrors x.
            val direction = if (layoutDirection == NewsSections.Ltr) bias else -1 * bias
            return Math.round(centerSpace * (1 + direction))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiasHorizontalAlignment) return false

            if (bias.compareTo(other.bias) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }
}
