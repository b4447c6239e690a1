/*
 * Renders the company list's sticky header as a full-width SectionText showing the current target.
 * Toggling is handed to SectionText through onToggle, while the outer modifier only swallows taps
 * on the rest of the header.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.contacts.presentation.FollowingTabViewProperty

class StickyHeaderItem(
    private val state: FollowingTabViewProperty,
    private val onToggle: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The header text follows the held state instance, so showing a different target needs a
        // new StickyHeaderItem.
        val targetControl = state.targetControl
        // Absorbs taps on the header without showing a ripple.
        val modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            )
        // The interaction source passed to the modifier above is remembered, so the same source is
        // kept for this header across recompositions.
        SectionText(
            targetControl.currentTarget,
            modifier,
            onToggle,
        )
    }
}
