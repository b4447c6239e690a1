/*
 * Draws a full-width row whose right part is a scrim faded by an animated alpha, calling onHide
 * when the scrim is tapped and onShow whenever visible turns true.
 */
package app.companydetail2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer as Gap

internal class AnimatedFillContent(
    private val visible: Boolean,
    private val onShow: () -> Unit,
    private val onHide: () -> Unit,
    private val alpha: State<Float>
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedVisibilityScope) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Gap(Modifier.width(52.dp))
            // Unweighted children are measured first, so this weight-1 gap takes whatever width is
            // left after the 52 dp gap and the scrim.
            Gap(Modifier.weight(1f))
            Scrim(
                alpha.value,
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onHide
                )
            )
        }
        // Keyed on visible, so it reruns only when visible changes, and onShow is called just when
        // the new value is true.
        LaunchedEffect(visible) {
            if (visible) {
                onShow()
            }
        }
    }
}
