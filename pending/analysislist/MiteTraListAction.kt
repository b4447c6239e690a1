package analysislist

import actions.Action
import com.welrerio.domain.entity.MiteTraReportListItem
import java.util.Date
import app.navigation2.PageNumber
import app.state.ReportState

/**
 * 財務分析レポート一覧画面のAction
 *
 * @see MiteTraListStore
 * @see FetchMiteTraListActionCreator
 */
sealed class MiteTraListAction : Action {
    /**
     * Dispatched only after the locale check passes, right before the report request.
     */
    data object Loading : MiteTraListAction()

    /**
     * Dispatched instead of Loading. No request is made after it.
     */
    data object NotJapanese : MiteTraListAction()

    data class Success(
        val items: List<MiteTraReportListItem>,
        val hasNext: Boolean,
        val currentPageNumber: PageNumber,
        val scrollTargetDate: Date?,
    ) : MiteTraListAction()

    /**
     * Wraps the repository's error result unchanged.
     */
    data class Error(val response: ReportState.ReportError) : MiteTraListAction()
}
