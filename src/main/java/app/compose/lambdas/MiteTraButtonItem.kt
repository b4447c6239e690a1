/*
 * Shows a lazy-list row with a paging error, whose retry action is built from the screen's event
 * callback and this paging-status item, drawn in the secondary color.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.feed.ui.PagingError
import feature.mitetra.reportlist.ReportListState
import lambdas.ButtonAction
import app.theme.AppColors

class MiteTraButtonItem(
    private val onEvent: (ScreenEvent) -> Unit,
    private val analysisItem: ReportListState.ContentShown.ListItem.PagingStatus
) {

    @Composable
    fun LazyItemScope.Content() {
        PagingError(
            onRetry = ButtonAction(onEvent, 4, analysisItem),
            color = AppColors.Secondary
        )
    }
}
