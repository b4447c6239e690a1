/*
 * Stops the call-log sync first, then dispatches a reset, so the store marks any shown list as
 * having no next page.
 */
package app.callhistory.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.calllog.CallHistoryUseCase
import app.flux.Dispatcher
import app.flux.DismissCoachMarkAction

internal class CallHistoryResetActionCreator(
    override val dispatcher: Dispatcher,
    val scope: LifecycleCoroutineScope,
    private val useCase: CallHistoryUseCase,
) : DismissCoachMarkAction() {
    override val coroutineScope: LifecycleCoroutineScope get() = scope


    override suspend fun createActions() {
        useCase.stopCallLogSync()
        dispatcher.dispatch(CallHistoryResetAction(Unit))
    }
}
