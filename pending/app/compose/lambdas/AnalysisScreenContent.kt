/*
 * Renders a back icon button that reports a back-click event through the caller's onEvent
 * callback.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.IconButton

@Composable
fun AnalysisScreenContent(
    onEvent: (ScreenEvent) -> Unit
) {
    // Keyed on onEvent, so the click lambda survives recomposition and is rebuilt only when a
    // different callback is passed.
    val onNavigationIconButtonClick: () -> Unit = remember(key1 = onEvent) {
        { onEvent(ScreenEvent.OnBackButtonClicked) }
    }

    IconButton(
        onClick = onNavigationIconButtonClick,
        content = AnalysisScreenComposables.navigationIcon
    )
}
