/*
 * Turns the ViewModel's ReportListState2 into the View's ReportListState, using the Android
 * context held by ReportListResources to format dates and load strings. For a shown list it
 * flattens the reports into rows: an optional TopText, then for each report a DateHeader or a
 * Divider followed by its Report row, then at most one paging row. All other ViewModel states map
 * to fixed payload-free states.
 */
package feature.mitetra.reportlist

import analysislist.ReportListState2
import android.text.format.DateUtils
import app.ui.common.ErrorCode2
import app.util7.DateFormats
import com.welrerio.R
import feature.mitetra.reportlist.ReportListState.ContentShown
import feature.mitetra.reportlist.ReportListState.Empty
import feature.mitetra.reportlist.ReportListState.ForbiddenError
import feature.mitetra.reportlist.ReportListState.Loading
import feature.mitetra.reportlist.ReportListState.NetWorkError
import feature.mitetra.reportlist.ReportListState.NotJapanese
import feature.mitetra.reportlist.ReportListState.UnknownError

/**
 * Maps ViewModel's UI state to View's UI state.
 */
class ReportListStateMapper(private val context: ReportListResources) {

    fun mapToState(uiState: ReportListState2) = when (uiState) {
        ReportListState2.Empty -> Loading
        is ReportListState2.ShowList -> {
            val reportList = uiState.data
            val pagingState = uiState.pagingState
            val nextPageNumber = uiState.currentPageNumber
            // Example: three reports where the first two share a day give TopText, DateHeader,
            // Report, Divider, Report, DateHeader, Report; an empty report list gives no TopText
            // and only the paging row, if any.
            val listItem = buildList<ContentShown.ListItem> {
                if (reportList.isNotEmpty()) {
                    add(ContentShown.ListItem.TopText)
                }
                reportList.forEachIndexed { index, report ->
                    val previousReport = reportList.getOrNull(index - 1)
                    // The first report always gets a header; later ones get one only when their
                    // update day differs from the previous report's, so one header per day needs
                    // the list already grouped by day.
                    if (previousReport == null || !DateFormats.isSameDay(report.lastUpdatedDateTime, previousReport.lastUpdatedDateTime)) {
                        val dateLabel = DateUtils.formatDateTime(
                            context.resources.context, report.lastUpdatedDateTime.time,
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                        ).let { formattedDate ->
                            context.resources.context.getString(R.string.financial_analysis_updated_date_and_count, formattedDate)
                        }
                        add(ContentShown.ListItem.DateHeader(dateLabel, report.lastUpdatedDateTime))
                    } else {
                        add(ContentShown.ListItem.Divider)
                    }
                    // A missing company name falls back to the label held by the resources.
                    val companyName = report.companyName?.value ?: context.resources.label
                    val description =
                        with(report.lastExchangedDateTime to report.followedDateTime) {
                            // An exchange date takes precedence over following; the follow string
                            // is used only when there is a follow date but no exchange date.
                            when {
                                first == null && second == null -> context.resources.context.getString(R.string.financial_analysis_unknown_exchanged_date)
                                first != null -> context.resources.context.getString(
                                    R.string.financial_analysis_you_exchanged_telvavia_at,
                                    first?.let { DateFormats.formatDate(it) }
                                )
                                else -> context.resources.context.getString(R.string.financial_analysis_following_company)
                            }
                        }
                    add(ContentShown.ListItem.Report(report.companyId, companyName, description))
                }
                when (pagingState) {
                    // When hasNext is false no paging row is added, so the list ends with the last
                    // Report.
                    ErrorCode2.NONE -> if (uiState.hasNext) add(ContentShown.ListItem.PagingStatus.WaitingForLoad(nextPageNumber))
                    ErrorCode2.PAGING -> add(ContentShown.ListItem.PagingStatus.Loading)
                    ErrorCode2.ERROR -> add(ContentShown.ListItem.PagingStatus.Error(nextPageNumber))
                }
            }
            ContentShown(listItem, uiState.scrollTargetDate)
        }

        // The remaining ViewModel states each map to one fixed View state by this table, not by
        // matching names.
        ReportListState2.Idle -> Empty
        ReportListState2.Refreshing -> NotJapanese
        ReportListState2.Error -> NetWorkError
        ReportListState2.Loading -> ForbiddenError
        ReportListState2.Done -> UnknownError
    }
}
