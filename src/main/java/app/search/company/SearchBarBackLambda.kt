/*
 * Draws the search bar's back button: an IconButton showing the shared back arrow that calls
 * onBack when tapped.
 */
package app.search.company

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class SearchBarBackLambda(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onBack,
            content = SimpleSearchComposableSingletons.backIconLambda,
        )
    }
}
