package app.telvavia.inbox4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable

// Content of an AnimatedVisibility block that forwards the click handler.
internal fun CloseButtonContent(
    onClick: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ZenroZaEmptyStateContent(
        modifier = h_2.c,
        onClick = onClick,
    )
}
