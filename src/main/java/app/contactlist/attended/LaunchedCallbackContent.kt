package app.contactlist.attended

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import common.LoadingContent

class LaunchedCallbackContent(
    private val state: AttendedMainContentScreenActionHandler
) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		// The constant key runs onLoadMore once each time this item enters composition, not on
		// recomposition.
		LaunchedEffect(true) {
			state.onLoadMore.invoke()
		}
		LoadingContent()
	}
}
