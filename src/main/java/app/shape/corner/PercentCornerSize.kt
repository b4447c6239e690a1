package app.shape.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * [CornerSize] implementation which supports creating a corner size by percent.
 * The corner size is the given [percent] of the [Size.minDimension] of the shape,
 * so the corners follow the size of the shape.
 *
 * @param percent the percentage, in the range of [0, 100].
 * @see CornerShapes.percentShape
 * @see CornerSizes.zero
 */
public class PercentCornerSize(public val percent: Float) : CornerSize {
    init {
        if (percent < 0f || percent > 100f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    override fun computePx(size: Size, density: Density): Float {
        val minDimension = size.minDimension
        // Example: 25 percent of a 200 by 80 size gives 20 px; density is not used.
        return percent / 100f * minDimension
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        // compareTo keeps equality consistent with hashCode, which tells 0f apart from -0f.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
