/*
 * Renders the paging loading row as a divider and, once it enters composition, passes the current
 * target to onSelect.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import components.SectionDivider
import app.contacts.presentation.FollowingTabViewProperty

class LoadingItem(
    private val onSelect: (FollowingTabViewProperty.TargetControl.TargetControlType) -> Unit,
    private val state: FollowingTabViewProperty,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val selectionEffect = remember(state, onSelect) { SelectionEffect(state, onSelect) }
        // The effect is keyed only on a constant, so it runs once per entry into composition; a
        // new state or callback changes the remembered effect but does not restart it.
        LaunchedEffect(true, selectionEffect)

        SectionDivider()
    }
}
