/*
 * Loads one page for a paging param in two dispatches: first a LoadingState, then, on
 * HistoriesLoaded, a LoadedState with the rows and next param. Both carry the requested param, so
 * the store applies them only while it equals the list's current param. Any other result leaves
 * LoadingState as the last dispatch for that page.
 */
package app.callhistory.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.calllog.CallHistoryUseCase
import app.calllog.HistoryState
import app.calllog.model.PageState
import app.flux.Dispatcher
import app.flux.param.ParamActionCreator
import com.welrerio.domain.entity.DeviceCallLogPagingParam

internal class CallHistoryLoadActionCreator(
    override val dispatcher: Dispatcher,
    val scope: LifecycleCoroutineScope,
    private val useCase: CallHistoryUseCase,
) : ParamActionCreator<DeviceCallLogPagingParam>() {
    override val coroutineScope: LifecycleCoroutineScope get() = scope


    override suspend fun createActions(pagingParam: DeviceCallLogPagingParam) {
        dispatcher.dispatch(CallHistoryLoadAction(PageState.LoadingState(pagingParam)))
        when (val result = useCase.loadCallHistory(pagingParam)) {
            is HistoryState.HistoriesLoaded -> {
                dispatcher.dispatch(
                    CallHistoryLoadAction(
                        PageState.LoadedState(result.histories, result.nextPage, pagingParam)
                    )
                )
            }
        }
    }
}
