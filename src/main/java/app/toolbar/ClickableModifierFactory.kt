/*
 * Builds a Compose modifier that handles tap and long press, turning the stored callbacks into
 * handlers through remembered conversions so that recomposition reuses them while their inputs
 * stay equal. The instance only holds the callbacks and the flag. invoke must run inside
 * composition because it reads composition locals and calls remember.
 */
package app.toolbar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback

internal class ClickableModifierFactory(
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val enabled: Boolean,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val hapticFeedback = LocalHapticFeedback.current
        // Remembered so that press state survives recomposition instead of being replaced on every
        // pass.
        val interactionSource = remember { MutableInteractionSource() }
        // With enabled false, no press indication is drawn.
        val indication = if (enabled) LocalIndication.current else null
        // Keyed on both the callback and the haptic feedback, so a change in either rebuilds the
        // click handler.
        val rippleOnClick = remember(onClick, hapticFeedback) { onClick.rippleAndHaptic(hapticFeedback) }
        val chainedOnLongClick = remember(onLongClick) { onLongClick.chainedAction() }
        return modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = true,
            onClick = rippleOnClick,
            onLongClick = chainedOnLongClick
        )
    }
}
