package app.ui.modifier

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Handles both a tap and a long press on the element. enabled only switches the press
 * indication: with false nothing is drawn on press, and both handlers still run.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.clickableWithLongClick(
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
): Modifier = composed {
    combinedClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = if (enabled) LocalIndication.current else null,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}
