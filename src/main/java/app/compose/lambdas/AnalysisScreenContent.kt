package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import r1.m3_2

@Composable
fun AnalysisScreenContent(
    onEvent: (ScreenEvent) -> Unit
) {
    // Keyed on onEvent, so recompositions reuse one callback until onEvent itself changes.
    val onNavigationIconButtonClick: () -> Unit = remember(key1 = onEvent) {
        { onEvent(ScreenEvent.OnBackButtonClicked) }
    }

    m3_2.a(
        onNavigationIconButtonClick,
        content = AnalysisScreenComposables.navigationIcon
    )
}
