package app.shape.corner

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * A [CornerSize] is used to tell the library how to compute the size in pixels of a corner.
 *
 * @see CornerSizes.zero
 * @see CornerShapes.percentShape
 * @see CornerShapes.dpShape
 */
public interface CornerSize {

    /**
     * Calculates the corner size in pixels for a [CornerShape].
     *
     * @param size the size this corner size is applied to.
     * @param density the current density.
     * @return The corner size in pixels.
     */
    public fun computePx(size: Size, density: Density): Float
}
