package app.calllog.model

import com.welrerio.domain.entity.DeviceCallLogPagingParam
import java.text.DateFormat
import java.util.Calendar

/**
 * 表示中の履歴一覧: 読み込んだ履歴、次ページの読み込み状態と、次に読むページ.
 * [items] are the rows the list shows: a sub-header before the first history of each day (in the
 * order loaded), then the histories of that day, and a loading row while the next page loads.
 */
data class CallHistoryState(
    val histories: List<CallHistory>,
    val status: LoadStatus,
    val pagingParam: DeviceCallLogPagingParam,
    val hasNext: Boolean,
) {
    enum class LoadStatus {
        READY_TO_LOAD_NEXT_PAGE_BY_SCROLL,
        LOADING,
        LAST_PAGE_IS_LOADED,
    }

    val items: List<ListItem>
        get() {
            val items = ArrayList<ListItem>()
            var lastDay: Pair<Int, Int>? = null
            val calendar = Calendar.getInstance()
            for (history in histories) {
                calendar.time = history.dateTime
                val day = calendar.get(Calendar.YEAR) to calendar.get(Calendar.DAY_OF_YEAR)
                val firstOfDay = day != lastDay
                if (firstOfDay) {
                    items.add(ListItem.SubHeaderItem(DateFormat.getDateInstance(DateFormat.MEDIUM).format(history.dateTime)))
                    lastDay = day
                }
                items.add(ListItem.CallHistoryItem(history, isDividerTopVisible = !firstOfDay))
            }
            if (status == LoadStatus.LOADING) {
                items.add(ListItem.LoadingItem)
            }
            return items
        }
}
