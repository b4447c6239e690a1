/*
 * Turns a fixed Dp corner size into pixels with the current density, whatever the shape's size.
 * Equality and hash depend only on the Dp value.
 */
package app.shape.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * [CornerSize] implementation which supports creating a size from [Dp].
 *
 * @see CornerShapes.dpShape
 * @see CornerShapes.percentShape
 * @see CornerSizes.zero
 */
internal class DpCornerSize(val size: Dp) : CornerSize {
    override fun computePx(size: Size, density: Density): Float {
        // The label is needed because the parameter size, the shape's Size, shadows the Dp
        // property.
        return with(density) { this@DpCornerSize.size.toPx() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same Dp value that equals compares, so equal sizes give equal hashes.
        return size.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = ${size.value}.dp)"
    }
}
