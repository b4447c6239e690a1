package app.callhistory.flux

import androidx.lifecycle.LifecycleCoroutineScope as x_2
import app.calllog.CallHistoryUseCase
import app.flux.Dispatcher
import app.flux.DismissCoachMarkAction

internal class CallHistoryResetActionCreator(
    override val dispatcher: Dispatcher,
    val scope: x_2,
    private val useCase: CallHistoryUseCase,
) : DismissCoachMarkAction() {
    override val coroutineScope: x_2 get() = scope


    override suspend fun createActions() {
        // The sync is stopped before the reset goes out, so the store clears hasNext only after
        // the stop call returns.
        useCase.stopCallLogSync()
        dispatcher.dispatch(CallHistoryResetAction(Unit))
    }
}
