package app.contactlist.attended

import androidx.compose.ui.Modifier
import app.feed.ui.UnknownErrorContent
import ui.lazylist.d_2
import v1.j_2

/**
 * Uses the same skip rule as SearchResultsItem but shows UnknownErrorContent, and retry goes
 * through state.onRetryClick.
 */
class ContactListItem(
	val modifier: Modifier,
	val state: DorveFenScreenListener
) : (Any?, Any?, Any?) -> Unit {
	override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
		val scope = p1 as d_2
		val composer = p2 as j_2
		val changed = (p3 as Number).toInt()
		// Bits 2 or 4 from the caller take precedence. composer.J(scope) is asked only when both
		// bits are clear.
		val dirty = if ((changed and 6) == 0) changed or (if (composer.J(scope)) 4 else 2) else changed
		if ((dirty and 0x13) == 18 && composer.t()) {
			composer.w()
		} else {
			val m = scope.c(modifier, 1F)
			UnknownErrorContent(0, m, state.onRetryClick, composer)
		}
	}
}
