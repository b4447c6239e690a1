package app.shape.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Constants for default implementations of [CornerSize].
 */
public object CornerSizes {

    /**
     * The constant for zero sized corners of a [CornerShape].
     * With this size every corner of the shape stays rectangular.
     */
    public val zero: CornerSize = object : CornerSize {
        // Ignores both size and density, so every corner using this stays square.
        override fun computePx(size: Size, density: Density): Float = 0f

        override fun toString(): String = "ZeroCornerSize"
    }
}
