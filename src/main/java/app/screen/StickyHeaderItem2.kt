/*
 * Full-width lazy-list header that shows SectionText for the company's current target. The whole
 * row is made clickable with a remembered NoOpAction and no indication, while the caller's onClick
 * is handed to SectionText as onToggle.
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

internal class StickyHeaderItem2(
    private val company: FollowingTabViewProperty,
    private val onClick: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Both the source and the action are remembered, so the same instances survive
        // recomposition; the source is used only by the row clickable.
        val interactionSource = remember { MutableInteractionSource() }
        @Suppress("UNCHECKED_CAST")
        val onClickAction = remember { NoOpAction() } as () -> Unit

        // indication = null means a tap on the row draws no ripple or other press feedback.
        val modifier = Modifier.fillMaxWidth().clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClickAction
        )

        // onClick goes to the target header itself (the tab's current target with its drop-down
        // mark), separate from the row-wide clickable above.
        SectionText(
            currentTarget = company.targetControl.currentTarget,
            modifier = modifier,
            onToggle = onClick
        )

    }
}
