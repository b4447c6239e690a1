package app.contactlist.attended

import androidx.compose.ui.Modifier
import app.feed.ui.MaintenanceErrorContent
import ui.lazylist.d_2
import v1.j_2

/**
 * Shows MaintenanceErrorContent for the item, and retry goes through state.onRetryClick.
 */
class SearchResultsItem(val modifier: Modifier, val state: DorveFenScreenListener) : (Any?, Any?, Any?) -> Unit {
	override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
		val scope = p1 as d_2
		val composer = p2 as j_2
		val changed = (p3 as Number).toInt()
		// Marks whether the item scope itself changed when the caller did not say so
		val dirty = if ((changed and 6) == 0) changed or (if (composer.J(scope)) 4 else 2) else changed
		// Example: changed = 16 with composer.J false gives dirty = 18, so it may skip. With
		// composer.J true it gives 20, so it always draws.
		if ((dirty and 0x13) == 18 && composer.t()) {
			composer.w()
		} else {
			val m = scope.c(modifier, 1F)
			MaintenanceErrorContent(0, m, state.onRetryClick, composer)
		}
	}

}
