/*
 * List item that draws a section divider and, on entering the composition, reports the tab's
 * current target through onSelect.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.TargetControl.TargetControlType
import app.feed.ui.SectionDivider

internal class LaunchedItem(
    private val onSelect: (TargetControlType) -> Unit,
    private val viewProperty: FollowingTabViewProperty,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Runs once when the item enters the composition
        LaunchedEffect(true) {
            // The effect is keyed on a constant, so it runs again only if this item leaves and
            // re-enters the composition, for example after scrolling away and back.
            ContactSelectEffect(viewProperty, onSelect)
        }
        SectionDivider()
    }
}
