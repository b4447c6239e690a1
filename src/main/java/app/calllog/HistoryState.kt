package app.calllog

import app.calllog.model.CallHistory
import com.welrerio.domain.entity.DeviceCallLogPagingParam

/**
 * What one load of the device call log gives: the page's histories and the paging param to ask
 * for the next page with.
 */
sealed class HistoryState {
    data class HistoriesLoaded(
        val histories: List<CallHistory>,
        val nextPage: DeviceCallLogPagingParam,
    ) : HistoryState()
}
