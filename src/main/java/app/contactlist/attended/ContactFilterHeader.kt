/*
 * Composes the contact list's filter header row together with its tooltip. Both read
 * isToolTipVisible from section, which must be ContentState.ListShown or the casts throw.
 */
package app.contactlist.attended

import app.layout.TooltipAlignment as Alignment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.welrerio.R
import app.attendees.DorveFenViewProperty.ContentState
import androidx.compose.ui.res.stringResource as stringRes
import tooltip.TooltipText

internal class ContactFilterHeader(
    private val handler: DorveFenScreenListener,
    private val section: ContentState
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		val state = remember { MutableInteractionSource() }

		// Only the filter callback calls onFilterClicked; the row-wide clickable shows no ripple.
		ContactFilterRow(
			Modifier
				.fillMaxWidth()
				// タップを消費するだけで何もしない
				.clickable(interactionSource = state, indication = null, onClick = {}),
			{ handler.onFilterClicked((section as ContentState.ListShown).isToolTipVisible) }
		)
		// Visibility comes from the same section state as the filter callback. Dismissing the
		// tooltip invokes the listener's onTooltipClicked function, which is passed directly
		// rather than wrapped in a lambda.
		TooltipText(
			text = stringRes(id = R.string.main_contactlist_contact_filter_tooltip),
			offsetX = 24,
			offsetY = -48,
			margin = 12,
			isToolTipVisible = (section as ContentState.ListShown).isToolTipVisible,
			alignment = Alignment.BOTTOM_END,
			onDismiss = handler.onTooltipClicked
		)
	}
}
