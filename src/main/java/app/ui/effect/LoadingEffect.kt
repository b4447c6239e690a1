/*
 * Gives content that is still loading a light grey background whose alpha is animated in an
 * endless transition.
 */
package app.ui.effect

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/**
 * The placeholder look of content that is still loading: a grey fill that slowly pulses.
 */
fun Modifier.loadingEffect(): Modifier = composed {
    // Alpha goes from 0.3 to 1 in 800 ms and reverses, so one full pulse takes 1.6 s; composed
    // gives each element its own transition.
    val alpha by rememberInfiniteTransition(label = "loadingEffect").animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "loadingEffectAlpha",
    )
    background(Color.LightGray.copy(alpha = alpha))
}
