package app.contactlist.attended

import androidx.compose.ui.Modifier
import app.feed.ui.ErrorRetrieveContent
import ui.lazylist.d_2
import v1.j_2

/**
 * Used for ContentState.CommonApiError. It shows ErrorRetrieveContent wired to state.onRetryClick
 * and uses the same skip rule as the other error items.
 */
class EmptyListItem(val modifier: Modifier, val state: DorveFenScreenListener) : (Any?, Any?, Any?) -> Unit {
	
	override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
		val scope = p1 as d_2
		val composer = p2 as j_2
		val changed = (p3 as Number).toInt()
		val dirty = if ((changed and 6) == 0) changed or (if (composer.J(scope)) 4 else 2) else changed
		if ((dirty and 0x13) == 18 && composer.t()) {
			composer.w()
		} else {
			ErrorRetrieveContent(0, scope.c(modifier,
				1F), state.onRetryClick, composer)
		}
	}

}
