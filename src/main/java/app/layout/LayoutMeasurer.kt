/*
 * Measures the child with the incoming constraints and reports the child's width with zero height.
 * Placement is left to LayoutPlacer, which receives startPadding and endPadding as its xOffset and
 * yOffset.
 */
package app.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.layout.TooltipAlignment as Alignment

class LayoutMeasurer(
    private val alignment: Alignment,
    private val density: Density,
    private val startPadding: Dp,
    private val endPadding: Dp,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(layoutScope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)

        val width = placeable.width
        // With zero height, the parent reserves no vertical room for the child.
        val i = 0
        return layoutScope.layout(width, i, emptyMap(), LayoutPlacer(
            alignment,
            density,
            constraints,
            placeable, startPadding, endPadding,
        ))
    }
}
