/*
 * Shows the feed paging error item in a lazy list and forwards its retry action to onClick.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.feed.ui.PagingError

@Composable
fun LazyItemScope.ClickableItemContent(onClick: () -> Unit) {
    PagingError(onRetry = { onClick() })
}
