package analysislist

import app.ui.common.ErrorCode2
import com.welrerio.domain.entity.MiteTraReportListItem
import paging.PageNumber
import java.util.Date

/**
 * The financial analysis report list as the store holds it; ReportListStateMapper maps each case to
 * what the screen shows.
 */
sealed class ReportListState2 {
    /** Nothing loaded yet (shown as loading). */
    data object Empty : ReportListState2()

    /**
     * The reports loaded so far. [currentPageNumber] is the page to load next, and [pagingState]
     * how that page stands (NONE: not requested, PAGING: loading, ERROR: failed).
     */
    data class ShowList(
        val data: List<MiteTraReportListItem>,
        val pagingState: ErrorCode2,
        val currentPageNumber: PageNumber,
        val hasNext: Boolean,
        val scrollTargetDate: Date?,
    ) : ReportListState2()

    /** The first page came back empty and no more follow. */
    data object Idle : ReportListState2()

    /** Reports are only for the Japanese locale. */
    data object Refreshing : ReportListState2()

    /** The first page failed for the network. */
    data object Error : ReportListState2()

    /** The first page was refused. */
    data object Loading : ReportListState2()

    /** The first page failed otherwise. */
    data object Done : ReportListState2()
}
