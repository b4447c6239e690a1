/*
 * Builds an animated diagonal gradient brush for shimmer placeholders, and callers recompose as
 * the gradient's end point moves.
 */
package app.feed.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import theme.AppColor

/**
 * The alpha stops of 0.9, 0.2 and 0.9 put a faded band in the middle of the gradient.
 */
val gradientColors = listOf(
    AppColor.backgroundLogoEmpty.copy(alpha = 0.9f),
    AppColor.backgroundLogoEmpty.copy(alpha = 0.2f),
    AppColor.backgroundLogoEmpty.copy(alpha = 0.9f)
)

@Composable
fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition()
    // Sweeps from 10 to 1000 over 1200 ms with easing, then jumps back to 10 and starts over
    // rather than reversing.
    val offsetY by transition.animateFloat(initialValue = 10f, targetValue = 1000f, animationSpec = infiniteRepeatable(
        tween(
            durationMillis = 1200,
            easing = FastOutSlowInEasing
        ), RepeatMode.Restart))
    val start = Offset(10f, 10f)
    // The end moves along the diagonal x = y from the fixed start, so the gradient stretches to
    // about 1400 px of diagonal length at 1000. Past the end point, the last color is clamped.
    val end = Offset(offsetY, offsetY)
    return Brush.linearGradient(
        gradientColors,
        start,
        end)
}
