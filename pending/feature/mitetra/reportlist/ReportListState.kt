package feature.mitetra.reportlist

import com.welrerio.domain.entity.CompanyId
import paging.PageNumber
import java.util.Date

/**
 * The UI state used by View, which is 1-1 mapped from ViewModel's UI state.
 */
sealed class ReportListState {

    data object Empty : ReportListState()

    data object Loading : ReportListState()

    data object UnknownError : ReportListState()

    data object ForbiddenError : ReportListState()

    data object NotJapanese : ReportListState()

    data object NetWorkError : ReportListState()

    /**
     * items can be empty when there are no reports and no paging status to show.
     */
    data class ContentShown(
        val items: List<ListItem>,
        val scrollTargetDate: Date?
    ) : ReportListState() {

        /**
         * The mapper emits TopText first, then a DateHeader or Divider before each Report, then at
         * most one PagingStatus last.
         */
        sealed class ListItem {
            data class Report(
                val companyId: CompanyId,
                val companyName: String,
                val description: String
            ) : ListItem()

            data class DateHeader(val label: String, val date: Date) : ListItem()

            data object Divider : ListItem()

            data object TopText : ListItem()

            sealed class PagingStatus : ListItem() {

                /**
                 * Holds the page number that the next load request uses.
                 */
                data class WaitingForLoad(val currentPageNumber: PageNumber) : PagingStatus()

                data object Loading : PagingStatus()

                /**
                 * Keeps the page number so the same page can be requested again.
                 */
                data class Error(val currentPageNumber: PageNumber) : PagingStatus()
            }
        }
    }
}
