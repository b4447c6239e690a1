package lambdas

import app.compose.lambdas.ScreenEvent
import app.navigation2.PageNumber
import feature.mitetra.reportlist.ReportListState

/**
 * A list row's button tap, handed to the screen as the event that kind names (4: the financial
 * analysis list's paging retry, for the page that failed to load).
 */
class ButtonAction(
    private val onEvent: (ScreenEvent) -> Unit,
    private val kind: Int,
    private val item: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> {
                // The row must show a paging error, or the cast throws.
                val status = item as ReportListState.ContentShown.ListItem.PagingStatus.Error
                onEvent(ScreenEvent.OnPagingErrorRetryButtonClicked(PageNumber(status.currentPageNumber.number)))
            }
        }
    }
}
