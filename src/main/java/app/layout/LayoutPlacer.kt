/*
 * Places one already-measured child. The horizontal position depends on whether the alignment is a
 * start or an end variant. The vertical position ignores alignment and puts the child's bottom
 * edge yOffset below the layout's top.
 */
package app.layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.layout.TooltipAlignment as Alignment

class LayoutPlacer(
    private val alignment: Alignment,
    private val density: Density,
    private val constraints: Constraints,
    private val placeable: Placeable,
    private val xOffset: Dp,
    private val yOffset: Dp,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val x = when (alignment) {
            Alignment.TOP_START,
            Alignment.BOTTOM_START ->
                with(density) { xOffset.roundToPx() }

            // Example at density 2: maxWidth 400, xOffset 16dp (32px) and width 100 give x = 400 -
            // 32 - 100 = 268, which leaves 32px on the right.
            Alignment.TOP_END,
            Alignment.BOTTOM_END,
            ->
                constraints.maxWidth - with(density) { xOffset.roundToPx() } - placeable.width
        }
        val y = with(density) { yOffset.roundToPx() } - placeable.height

        with(placementScope) { placeable.place(x, y) }
    }
}
