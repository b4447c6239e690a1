/*
 * Draws a fading tooltip bubble with a small corner marker, sized and offset as a whole by
 * LayoutMeasurer and LayoutPlacer. Visibility drives an animated alpha, and the content is
 * composed only while that alpha is not zero, so a tooltip that is being hidden keeps drawing
 * through its fade-out. The alignment picks which side of the bubble gets a 4dp spacer and which
 * corner holds the marker.
 */
package app.layout

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.layout.TooltipAlignment as Alignment
import app.theme.AppColors
import app.theme.TextStyles as AppTypography
import app.util2.CardSpacer
import com.google.android.gms.internal.measurement.ComposeParts
import kotlin.math.sqrt

@Composable
fun TooltipText(
    modifier: Modifier,
    text: String,
    startPadding: Dp,
    endPadding: Dp,
    yOffset: Dp,
    visible: Boolean,
    alignment: Alignment,
    onClick: () -> Unit,
) {

    // Eases between 1 and 0 whenever visible flips, so alpha passes through intermediate values
    // before reaching the target.
    val alpha by animateFloatAsState(if (visible) 1f else 0f)
    // The passed modifier is not applied; layout starts from a plain Modifier.
    val baseMod = Modifier
    val density = LocalDensity.current

    // Once the tooltip is hidden and fully faded, alpha is exactly 0f and nothing is composed.
    // During the fade it is still composed and still clickable.
    if (alpha != 0f) {
        // Keyed on every value the measurer holds, so a new policy is built only when one of them
        // changes.
        val layoutMsrPolicy = remember(alignment, density, startPadding, endPadding) {
            LayoutMeasurer(
                alignment, density,
                startPadding, endPadding,
            )
        }

        // Kept across recompositions so the clickable keeps the same interaction source.
        val mutableInteractionSource = remember { MutableInteractionSource() }

        // A null indication shows no visual press feedback on click.
        val indication = null

        // The custom layout comes first, so the click area and the alpha layer cover the content
        // as LayoutMeasurer sizes and offsets it.
        val modifiedLayout = baseMod
            .layout(layoutMsrPolicy)
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = indication,
                onClick = onClick,
            )
            .graphicsLayer(alpha = alpha)

        Box(modifiedLayout) {
            Column {
                when (alignment) {
                    // Top alignments add 4dp above the bubble and bottom alignments add 4dp below
                    // it, on the same edge the marker is aligned to.
                    Alignment.TOP_START, Alignment.TOP_END -> CardSpacer(Modifier.height(4.dp))
                    Alignment.BOTTOM_START, Alignment.BOTTOM_END -> {}
                }
                Box(
                    Modifier
                        .background(AppColors.tooltipBackground, RoundedCornerShape(4.dp))
                        .padding(12.dp)
                ) {
                    Text(text,
                        style = AppTypography.tooltip.copy(color = AppColors.tooltipText))
                }
                when (alignment) {
                    Alignment.TOP_START, Alignment.TOP_END -> {}
                    Alignment.BOTTOM_START, Alignment.BOTTOM_END -> CardSpacer(Modifier.height(4.dp))
                }
            }

            // Small square marker placed in the corner matching the alignment
            val arrowAlignment = when (alignment) {
                Alignment.TOP_START -> androidx.compose.ui.Alignment.TopStart
                Alignment.TOP_END -> androidx.compose.ui.Alignment.TopEnd
                Alignment.BOTTOM_START -> androidx.compose.ui.Alignment.BottomStart
                Alignment.BOTTOM_END -> androidx.compose.ui.Alignment.BottomEnd
            }
            // The marker is inset by yOffset from the start side for start alignments and from the
            // end side for end alignments, never from both.
            val arrowStartPadding = when (alignment) {
                Alignment.TOP_START, Alignment.BOTTOM_START -> yOffset
                Alignment.TOP_END, Alignment.BOTTOM_END -> 0.dp
            }
            val arrowEndPadding = when (alignment) {
                Alignment.TOP_START, Alignment.BOTTOM_START -> 0.dp
                Alignment.TOP_END, Alignment.BOTTOM_END -> yOffset
            }
            // A side of sqrt(72), about 8.49dp, makes the square's diagonal exactly 12dp, since
            // sqrt(72) × sqrt(2) = sqrt(144).
            Box(
                ComposeParts.rotateToDiamond(
                    Modifier
                        .align(arrowAlignment)
                        .padding(start = arrowStartPadding, end = arrowEndPadding)
                )
                    .background(AppColors.tooltipBackground, RectangleShape)
                    .size(sqrt(72f).dp)
            )
        }
    }
}
