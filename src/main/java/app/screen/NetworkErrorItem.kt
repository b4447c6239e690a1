/*
 * Lazy-list item for a network failure: a viewport-sized ErrorContent with a warning icon, a
 * network title, a retrieve message and a retry label.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ui.ErrorContent
import com.welrerio.R

internal class NetworkErrorItem(
    private val onRetry: () -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        val weightModifier = with(p1) { Modifier.fillParentMaxSize() }

        // onRetry is the only input the caller supplies; every icon and string is fixed here, so
        // changing the wording means changing these resource ids.
        ErrorContent(
            weightModifier.wrapContentHeight(unbounded = true),
            R.drawable.designkit_ic_warning,
            R.string.error_network_title_text,
            R.string.error_retrieve_message_text,
            R.string.error_retry_text,
            onRetry
        )
    }
}
