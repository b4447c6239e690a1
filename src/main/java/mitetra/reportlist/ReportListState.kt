/*
 * Models each state a report list screen can take. Only ShowList carries data: the items, whether
 * another page follows, the current page, a paging state and an optional date to scroll to.
 */
package mitetra.reportlist

import app.navigation2.PageNumber
import app.ui.common.ErrorCode2 as ContactViewProperty
import com.welrerio.domain.entity.MiteTraReportListItem
import java.util.Date

/**
 * Because the class is sealed, every state is declared here, so a when over ReportListState needs
 * no else branch.
 */
sealed class ReportListState {
    object Loading : ReportListState()

    // 一覧を表示
    data class ShowList(
        val data: List<MiteTraReportListItem>,
        val hasNext: Boolean,
        val currentPageNumber: PageNumber,
        val pagingState: ContactViewProperty,
        val scrollTargetDate: Date?,
    ) : ReportListState()

    object Done : ReportListState()

    object Idle : ReportListState()

    // データ0件表示
    object Empty : ReportListState()

    // データリフレッシュ中
    object Refreshing : ReportListState()

    // エラー表示
    object Error : ReportListState()
}
