/*
 * Places content by a horizontal bias that ignores layout direction, with the vertical offset
 * always at the top. align subtracts the two packed sizes, halves each axis and scales each half
 * by (1 + bias). equals, hashCode and toString treat the fixed -1 as the vertical bias.
 */
package alignment

import app.dispatch3.InteropUtils
import androidx.compose.ui.unit.LayoutDirection as NewsSections

class BiasAbsoluteAlignment(val horizontalBias: Float) : Alignment {

    override fun align(start: Long, end: Long, layoutDirection: NewsSections): Long {
        // sizes carry the width in the high 32 bits and the height in the low 32 bits
        val sizeSpace = InteropUtils.packIntPair(
            (end shr 32).toInt() - (start shr 32).toInt(),
            (end and 0xffffffffL).toInt() - (start and 0xffffffffL).toInt()
        )
        val centerSpace = ((sizeSpace shr 32).toInt().toFloat() / 2f) to ((sizeSpace and 0xffffffffL).toInt().toFloat() / 2f)
        // No right-to-left flip happens here: a width gap of 200 with bias 1 gives x = 100 * 2 =
        // 200 in both directions.
        val x = centerSpace.first * (1 + horizontalBias)
        // the vertical bias of this alignment is fixed at -1
        val y = centerSpace.second * (1 + -1.0f)
        return InteropUtils.packIntPair(Math.round(x), Math.round(y))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAbsoluteAlignment) return false

        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if ((-1.0f).compareTo(-1.0f) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + (-1.0f).hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAbsoluteAlignment(horizontalBias=$horizontalBias, verticalBias=-1.0)"
    }
}
