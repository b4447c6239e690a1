/*
 * Routes a clickable node's pointer gestures through detectTapAndPress into press and click
 * handling, both gated on enabled.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.semantics.Role
import gestures.detectTapAndPress

internal open class ClickablePointerInputNode(
    interactionSource: MutableInteractionSource?,
    indicationNodeFactory: IndicationNodeFactory?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit
) : AbstractClickableNode(
    interactionSource,
    indicationNodeFactory,
    enabled,
    onClickLabel,
    role,
    onClick = onClick
) {
    final override suspend fun PointerInputScope.handlePointerInput() {
        // Enabled is checked inside each lambda every time a gesture fires, not once when
        // detection starts.
        detectTapAndPress(
            onPress = { offset -> if (enabled) handlePressInteraction(offset) },
            onTap = { if (enabled) onClick() }
        )
    }
}
