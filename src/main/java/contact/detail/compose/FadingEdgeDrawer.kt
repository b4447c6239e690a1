/*
 * Draws the wrapped content first and then paints a gradient strip over its left and right edges,
 * fading from fadeColor to transparent. Each strip is fadeHeight wide, converted to pixels, and
 * spans the full height. As a Function1 of ContentDrawScope, an instance can be passed wherever
 * such a drawing lambda is expected.
 */
package contact.detail.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class FadingEdgeDrawer(
    private val fadeHeight: Dp,
    private val fadeColor: Color
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn before the strips so that the fades cover it.
        drawScope.drawContent()
        drawScope.drawContext.canvas
        // The Dp width is converted with the scope's density.
        val fadeHeightPx = with(drawScope) { fadeHeight.toPx() }
        val gradientColors = listOf(fadeColor, Color.Transparent)
        drawScope.drawRect(
            brush = Brush.horizontalGradient(gradientColors, 0f, fadeHeightPx),
            topLeft = Offset.Zero,
            size = Size(fadeHeightPx, drawScope.size.height)
        )
        // This gradient starts at the right edge and runs leftward, so fadeColor sits at the edge.
        // For example, with width 300px and fade 24px, the strip covers x from 276 to 300.
        val bottomGradientBrush = Brush.horizontalGradient(gradientColors, drawScope.size.width, drawScope.size.width - fadeHeightPx)
        val bottomTopLeft = Offset(drawScope.size.width - fadeHeightPx, 0f)
        drawScope.drawRect(
            brush = bottomGradientBrush,
            topLeft = bottomTopLeft,
            size = Size(fadeHeightPx, drawScope.size.height)
        )
    }
}
