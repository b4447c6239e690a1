/*
 * Renders the paging error row, whose retry passes the current target to onRetry.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.feed.ui.PagingError
import app.contacts.presentation.FollowingTabViewProperty

class PagingErrorItem(
    private val onRetry: (FollowingTabViewProperty.TargetControl.TargetControlType) -> Unit,
    private val state: FollowingTabViewProperty,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Kind 0 makes ActionCallback cast onRetry to a target callback and state to
        // FollowingTabViewProperty, then read currentTarget on each tap.
        val onClick = remember(onRetry, state) { ActionCallback(onRetry, 0, state) }
        PagingError(onRetry = onClick)
    }
}
