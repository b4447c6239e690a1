/*
 * Shows ErrorRetrieveContent, filling the parent's height, wired to onRetryClick.
 * SegmentResultTask adds it for ContentState.CommonApiError.
 */
package app.contactlist.attended

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.ErrorRetrieveContent

internal class EmptyListItem(val modifier: Modifier, val state: DorveFenScreenListener) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		ErrorRetrieveContent(with(scope) { modifier.fillParentMaxHeight(1F) }, state.onRetryClick)
	}
}
