/*
 * Draws a reaction label whose color follows the highlight flag and which briefly grows and
 * shrinks back each time it is clicked while enabled.
 */
package app.message.contact

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles as AppTypography
import app.util2.ComposeUtils
import com.welrerio.R

@Composable
fun ReactionLabel(modifier: Modifier, onClickLike: () -> Unit, isButtonEnable: Boolean, isLabelHighlighted: Boolean) {
    // Flipped on each click so the target value changes and the scale animation runs again
    val scaleState = remember { mutableStateOf(true) }
    // The target scale is always 1f; only isEnlarged changes. Flipping scaleState gives a new
    // target value, which restarts the keyframes, and the animation moves from 1f through 1.2f and
    // back to 1f. The converter animates only the scale number.
    val buttonLikeScale by animateValueAsState(
        targetValue = Scale(scale = 1f, isEnlarged = scaleState.value),
        typeConverter = TwoWayConverter(
            convertToVector = { AnimationVector1D(it.scale) },
            convertFromVector = { Scale(scale = it.value, isEnlarged = scaleState.value) }
        ),
        animationSpec = keyframes {
            // With the default keyframes duration of 300 ms, the peak of 1.2f comes at 150 ms and
            // the value settles back to 1f at 300 ms.
            Scale(scale = 1.2f, isEnlarged = scaleState.value) at durationMillis / 2
        },
        label = ""
    )
    // When isButtonEnable is false, clicks are ignored, so neither the pulse nor onClickLike runs.
    // When a click does arrive, the toggle happens before the callback, so the pulse starts even
    // if the callback changes the inputs.
    Text(
        modifier = modifier
            .padding(8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = isButtonEnable,
                onClick = {
                    scaleState.value = !scaleState.value
                    onClickLike()
                }
            )
            .scale(buttonLikeScale.scale),
        text = ComposeUtils.getStringRes(R.string.message_reaction_label_text),
        style = AppTypography.label.copy(
            color = if (isLabelHighlighted) AppColors.accent else AppColors.textSecondary
        )
    )
}
