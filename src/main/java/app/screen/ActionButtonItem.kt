/*
 * Shows the unknown-error content as a full-viewport list item whose retry action calls the
 * supplied onRetry.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.wrapContentHeight
import app.feed.ui.UnknownErrorContent

internal class ActionButtonItem(
    private val onRetry: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // fillParentMaxSize takes the list viewport's size, then wrapContentHeight with unbounded
        // true lets the content keep its own height, even beyond that space, and centers it
        // vertically.
        UnknownErrorContent(
            modifier = with(scope) { Modifier.fillParentMaxSize() }.wrapContentHeight(unbounded = true),
            onRetry = onRetry,
        )
    }
}
