/*
 * Runs the first load of the call history and reports it to the dispatcher. It first dispatches
 * FinishedState, which the store shows as ErrorState until a later result replaces it. While a
 * full sync is running, it records a non-fatal exception to Crashlytics and ignores any failure
 * doing so. It then loads the first page, and only a HistoriesLoaded result dispatches a
 * LoadedState.
 */
package app.callhistory.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.calllog.CallHistoryUseCase
import app.calllog.HistoryState
import app.calllog.model.HistoryLoadState
import app.flux.Dispatcher
import app.flux.DismissCoachMarkAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.DeviceCallLogPagingParam

internal class CallHistoryInitializeActionCreator(
    override val dispatcher: Dispatcher,
    val scope: LifecycleCoroutineScope,
    private val useCase: CallHistoryUseCase,
) : DismissCoachMarkAction() {
    override val coroutineScope: LifecycleCoroutineScope get() = scope


    override suspend fun createActions() {
        dispatcher.dispatch(CallHistoryResultAction(HistoryLoadState.FinishedState))
        if (useCase.isSyncAllInProgress()) {
            IllegalStateException("Call history is opened during all sync").run {
                // Failures while reporting are ignored
                try {
                    Firebase.crashlytics.recordException(this)
                    toString()
                } catch (e: Throwable) {
                }
            }
        }
        // hasNext is not the page's own flag; it tells whether more may be fetched. For example,
        // call log enabled with no sync running gives true, and either one failing gives false.
        // Any other HistoryState dispatches nothing further.
        when (val state = useCase.loadCallHistory(DeviceCallLogPagingParam.firstPage)) {
            is HistoryState.HistoriesLoaded -> {
                dispatcher.dispatch(
                    CallHistoryResultAction(
                        HistoryLoadState.LoadedState(
                            histories = state.histories,
                            nextPage = state.nextPage,
                            hasNext = useCase.isCallLogEnabled() && !useCase.isCallLogSyncRunning()
                        )
                    )
                )
            }
        }
    }
}
