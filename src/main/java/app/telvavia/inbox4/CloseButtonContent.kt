package app.telvavia.inbox4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Content of an AnimatedVisibility block that forwards the click handler.
internal fun CloseButtonContent(
    onClick: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ZenroZaEmptyState(
        modifier = Modifier.fillMaxSize(),
        onClickClose = onClick,
    )
}
