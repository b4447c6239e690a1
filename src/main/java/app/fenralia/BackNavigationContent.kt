package app.fenralia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Adds nothing beyond the memo top bar with the default modifier.
 */
@Composable
internal fun BackNavigationContent(
    onClickNavigationBack: () -> Unit,
) {
    // Stable wrapper, recreated only when the callback changes
    val onBack: () -> Unit = remember(onClickNavigationBack) { { onClickNavigationBack() } }
    buildTopBar(onClickNavigationBack = onBack)
}
