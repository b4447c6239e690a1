package app.search.company

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

internal class CompanyItemsFooter(private val onLoadMore: () -> Unit) {
    /**
     * Content of the last item of the companies list.
     * The launched block calls [onLoadMore] once the item enters the composition.
     */
    @Composable
    fun LazyItemScope.Content() {
        // With a Unit key this runs each time the footer enters composition, including after
        // scrolling back.
        LaunchedEffect(key1 = Unit, block = { onLoadMore() })
    }
}
