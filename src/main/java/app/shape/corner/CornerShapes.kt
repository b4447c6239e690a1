package app.shape.corner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Helper functions to simplify [CornerShape]'s generation.
 */
public object CornerShapes {
    /**
     * Every corner is half the larger dimension, so a 100 by 100 size gets 50 px corners.
     */
    public val defaultShape: CornerShape = percentShape(50)

    /**
     * Creates a [CornerShape] that has each corner's size equal to the given percent of the shape's size.
     *
     * A value below 0 or above 100 is rejected by [PercentCornerSize].
     */
    public fun percentShape(
        percent: Int,
    ): CornerShape {
        // One instance is shared by all four corners; values outside [0, 100] throw here.
        val corner = PercentCornerSize(percent.toFloat())
        return CornerShape(
            topStart = corner, topEnd = corner, bottomEnd = corner, bottomStart = corner
        )
    }

    /**
     * Creates a [CornerShape] whose corners are all [dp] density-independent pixels.
     */
    public fun rounded(dp: Int): CornerShape = dpShape(dp.dp)

    /**
     * Creates a [CornerShape] that has all corners sizes equal to the given [Dp].
     */
    public fun dpShape(
        size: Dp
    ): CornerShape {
        val corner = DpCornerSize(size)
        return CornerShape(
            topStart = corner,
            topEnd = corner,
            bottomEnd = corner,
            bottomStart = corner
        )
    }
}
