package reportlist

import analysislist.ReportListState2
import app.state.ReportState
import app.ui.common.ErrorCode2
import com.welrerio.domain.entity.MiteTraReportListItem
import paging.PageNumber
import java.util.Date

/**
 * Gives the financial analysis report list's next state for each action of MiteTraListStore. Once
 * reports are shown, loading and errors of later pages only change the paging row.
 */
class ReportListReducer {

    fun onLoading(current: ReportListState2): ReportListState2 =
        if (current is ReportListState2.ShowList) current.copy(pagingState = ErrorCode2.PAGING)
        else ReportListState2.Empty

    fun onError(current: ReportListState2, response: ReportState.ReportError): ReportListState2 =
        when {
            current is ReportListState2.ShowList -> current.copy(pagingState = ErrorCode2.ERROR)
            response is ReportState.ReportTimeout || response is ReportState.ReportCanceled -> ReportListState2.Error
            response is ReportState.ForbiddenError -> ReportListState2.Loading
            else -> ReportListState2.Done
        }

    fun onNotJapanese(current: ReportListState2): ReportListState2 = ReportListState2.Refreshing

    /**
     * Page 1 replaces what is shown; a later page is added below it. The next page to load is the
     * one after [currentPageNumber].
     */
    fun onChange(
        current: ReportListState2,
        items: List<MiteTraReportListItem>,
        hasNext: Boolean,
        currentPageNumber: app.navigation2.PageNumber,
        scrollTargetDate: Date?,
    ): ReportListState2 {
        val shown = if (current is ReportListState2.ShowList && currentPageNumber.number > 1) current.data else emptyList()
        val data = shown + items
        if (data.isEmpty() && !hasNext) return ReportListState2.Idle
        return ReportListState2.ShowList(
            data = data,
            pagingState = ErrorCode2.NONE,
            currentPageNumber = PageNumber(currentPageNumber.number + 1),
            hasNext = hasNext,
            scrollTargetDate = scrollTargetDate,
        )
    }
}
