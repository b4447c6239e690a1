package app.contactlist.attended

import app.feed.ui.PagingError
import ui.lazylist.d_2
import v1.j_2

class ErrorItemContent(val acc: DorveFenScreenListener) : (Any?, Any?, Any?) -> Unit {
	override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
		p1 as d_2
		val composer = p2 as j_2
		val changed = (p3 as Number).toInt()
		// Skips only when bit 0x10 is set and bit 0x01 is clear. For example, changed = 16 can
		// skip.
		if ((changed and 0x11) == 16 && composer.t()) {
			composer.w()
		} else {
			PagingError(acc.onPagingRetryClick, 0L, composer, 0, 2)
		}
	}
}
