/*
 * Declares the alignment contracts that turn free space into an offset, plus ready-made bias
 * presets. align takes two sizes packed with width in the high bits and height in the low bits and
 * returns a packed offset. The nested interfaces each work on one Int axis, and only the
 * horizontal one takes a layout direction. The presets use -1 for start or top, 0 for center and 1
 * for end or bottom.
 */
package alignment

import androidx.compose.ui.unit.LayoutDirection as NewsSections

interface Alignment {
    fun align(start: Long, end: Long, layoutDirection: NewsSections): Long

    interface HorizontalAlignment {
        fun alignHorizontal(start: Int, end: Int, layoutDirection: NewsSections): Int
    }

    object Alignments {
        /**
         * Each bias gives half the gap times (1 + bias), so a gap of 100 yields 0, 50 and 100 for
         * biases -1, 0 and 1.
         */
        val TopStart: BiasAlignment = BiasAlignment(-1f, -1f)
        val TopCenter: BiasAlignment = BiasAlignment(0f, -1f)
        val TopEnd: BiasAlignment = BiasAlignment(1f, -1f)
        val CenterStart: BiasAlignment = BiasAlignment(-1f, 0f)
        val Center: BiasAlignment = BiasAlignment(0f, 0f)
        val CenterEnd: BiasAlignment = BiasAlignment(1f, 0f)
        val BottomStart: BiasAlignment = BiasAlignment(-1f, 1f)
        val BottomCenter: BiasAlignment = BiasAlignment(0f, 1f)
        val BottomEnd: BiasAlignment = BiasAlignment(1f, 1f)

        val VerticalTop: BiasAlignment.BiasVerticalAlignment = BiasAlignment.BiasVerticalAlignment(-1f)
        val VerticalCenter: BiasAlignment.BiasVerticalAlignment = BiasAlignment.BiasVerticalAlignment(0f)
        val VerticalBottom: BiasAlignment.BiasVerticalAlignment = BiasAlignment.BiasVerticalAlignment(1f)

        val HorizontalStart: BiasAlignment.BiasHorizontalAlignment = BiasAlignment.BiasHorizontalAlignment(-1f)
        val HorizontalCenter: BiasAlignment.BiasHorizontalAlignment = BiasAlignment.BiasHorizontalAlignment(0f)
        val HorizontalEnd: BiasAlignment.BiasHorizontalAlignment = BiasAlignment.BiasHorizontalAlignment(1f)
    }

    interface VerticalAlignment {
        fun alignVertical(start: Int, end: Int): Int
    }
}
