package app.contactlist.attended

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.feed.ui.SectionDivider as LoadingContent

internal class LaunchedCallbackContent(
    private val state: DorveFenScreenListener
) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		// The constant key runs onReachedToLastItem once each time this item enters composition,
		// not on recomposition.
		LaunchedEffect(true) {
			state.onReachedToLastItem.invoke()
		}
		LoadingContent()
	}
}
