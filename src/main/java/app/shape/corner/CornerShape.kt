/*
 * Builds a rounded rectangle outline sized to the layout. Each corner size is turned into pixels
 * and clamped. Start and end corners are then placed on the left or right by layout direction.
 */
package app.shape.corner

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A rectangle whose four corners are rounded by the given [CornerSize]s. Start and end follow the
 * layout direction.
 */
public class CornerShape(
    public val topStart: CornerSize,
    public val topEnd: CornerSize,
    public val bottomEnd: CornerSize,
    public val bottomStart: CornerSize,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // No corner may exceed half the shorter side.
        val max = size.minDimension / 2
        // Clamped to 0..max: for a 100x60 size, max is 30, so 50px becomes 30 and -4px becomes 0.
        val ts = topStart.computePx(size, density).coerceIn(0f, max)
        val te = topEnd.computePx(size, density).coerceIn(0f, max)
        val be = bottomEnd.computePx(size, density).coerceIn(0f, max)
        val bs = bottomStart.computePx(size, density).coerceIn(0f, max)
        // In right-to-left layouts start is on the right, so topLeft takes topEnd and topRight
        // takes topStart.
        val ltr = layoutDirection == LayoutDirection.Ltr
        return Outline.Rounded(
            RoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                topLeftCornerRadius = CornerRadius(if (ltr) ts else te),
                topRightCornerRadius = CornerRadius(if (ltr) te else ts),
                bottomRightCornerRadius = CornerRadius(if (ltr) be else bs),
                bottomLeftCornerRadius = CornerRadius(if (ltr) bs else be),
            )
        )
    }
}
