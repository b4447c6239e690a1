/*
 * Tracks paging of call-history loads: idle, a loaded page with its next paging param and hasNext,
 * or finished.
 */
package app.calllog.model

import com.welrerio.domain.entity.DeviceCallLogPagingParam

sealed class HistoryLoadState {

    class IdleState(): HistoryLoadState()

    class LoadedState(
        val histories: List<CallHistory>,
        val nextPage: DeviceCallLogPagingParam,
        val hasNext: Boolean
    ): HistoryLoadState()

    object FinishedState: HistoryLoadState()
}
