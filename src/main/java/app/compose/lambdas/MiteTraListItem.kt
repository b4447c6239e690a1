/*
 * Renders the trailing row of a paged list and reports reaching the list's end, with the current
 * page number, to the screen.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.feed.ui.SectionDivider
import feature.mitetra.reportlist.ReportListState
import app.theme.AppColors

class MiteTraListItem(
    private val onEvent: (ScreenEvent) -> Unit,
    private val analysisItem: ReportListState.ContentShown.ListItem.PagingStatus
) {

    @Composable
    fun LazyItemScope.Content() {
        // The constant key makes this run once each time the row enters composition, not on every
        // recomposition. The item must be WaitingForLoad.
        LaunchedEffect(key1 = true) {
            onEvent(
                ScreenEvent.OnLastItemReached(
                    (analysisItem as ReportListState.ContentShown.ListItem.PagingStatus.WaitingForLoad)
                        .currentPageNumber.let { app.navigation2.PageNumber(it.number) }
                )
            )
        }
        SectionDivider(color = AppColors.Secondary)
    }
}
