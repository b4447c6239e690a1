package app.contactlist.attended

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.ErrorContent
import com.welrerio.R

/**
 * The network error row of the attended list, filling the list's height; retry goes through
 * state.onRetryClick.
 */
internal class ErrorStateItem(val modifier: Modifier, val state: DorveFenScreenListener) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		ErrorContent(
			modifier = with(scope) { modifier.fillParentMaxHeight(1F) },
			icon = R.drawable.designkit_ic_warning,
			title = R.string.error_network_title_text,
			message = R.string.common_network_error_message,
			retryText = R.string.error_retry_text,
			onRetry = state.onRetryClick
		)
	}
}
