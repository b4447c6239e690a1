package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.ErrorContent

/**
 * A retry item for an error state. It fills the lazy list's viewport.
 */
internal class ActionButtonItem(
    private val onRetry: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // with(scope) is needed because fillParentMaxSize exists only inside LazyItemScope.
        ErrorContent(
            modifier = f1.u_2.a.b(with(scope) { Modifier.fillParentMaxSize() }, true),
            onClick = onRetry,
        )
    }
}
