package tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.TooltipAlignment

/**
 * Tooltip bubble placed by offsets in dp from its anchor's corner: [offsetX] from the side, [offsetY] for its bottom
 * edge, [margin] as the arrow's inset. Tapping it calls [onDismiss].
 */
@Composable
fun TooltipText(
    text: String,
    offsetX: Int,
    offsetY: Int,
    margin: Int,
    isToolTipVisible: Boolean,
    alignment: TooltipAlignment,
    onDismiss: () -> Unit,
) {
    app.layout.TooltipText(
        modifier = Modifier,
        text = text,
        startPadding = offsetX.dp,
        endPadding = offsetY.dp,
        yOffset = margin.dp,
        visible = isToolTipVisible,
        alignment = alignment,
        onClick = onDismiss,
    )
}
