/*
 * Shows PagingError with onPagingRetryClick; it is the "errorItem" row added when pagingItem is
 * ERROR.
 */
package app.contactlist.attended

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.feed.ui.PagingError

internal class ErrorItemContent(val acc: DorveFenScreenListener) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		PagingError(acc.onPagingRetryClick)
	}
}
