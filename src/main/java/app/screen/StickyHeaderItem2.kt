package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.contacts.presentation.FollowingTabViewProperty

internal class StickyHeaderItem2(
    private val company: FollowingTabViewProperty,
    private val onClick: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // Remembered so the interaction source and action keep their identity across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        val onClickAction =  remember { NoOpAction() }

        // The whole row is made clickable with no indication, so taps on it show no ripple.
        val modifier = Modifier.fillMaxWidth().clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClickAction
        )

        // onClick goes to FilterHeader itself, separate from the row-wide clickable above.
        FilterHeader(
            selected = company.targetControl.currentTarget,
            modifier = modifier,
            onClick = onClick
        )

    }
}
