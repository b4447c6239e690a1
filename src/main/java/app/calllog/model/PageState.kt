/*
 * State of the page being fetched. Both variants report the page they were loading through
 * pagingParam, and a loaded page also holds its histories and the next page to request.
 */
package app.calllog.model

import com.welrerio.domain.entity.DeviceCallLogPagingParam

/**
 * 取得中のページの状態
 */
sealed class PageState {
    abstract val pagingParam: DeviceCallLogPagingParam

    class LoadingState(
        val loadingPage: DeviceCallLogPagingParam
    ) : PageState() {
        override val pagingParam: DeviceCallLogPagingParam
            get() = loadingPage
    }

    class LoadedState(
        val histories: List<CallHistory>,
        val nextPage: DeviceCallLogPagingParam,
        val loadingPage: DeviceCallLogPagingParam
    ) : PageState() {
        override val pagingParam: DeviceCallLogPagingParam
            get() = loadingPage
    }
}
