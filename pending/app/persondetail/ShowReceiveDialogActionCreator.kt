package app.personDetail

import androidx.lifecycle.LifecycleCoroutineScope
import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import app.persondetail.ReturnableResult
import app.repository.VirtualCardRepository
import screeninstance.Dispatcher
import app.virtualcard3.SharedCardState
import app.work.scheduling.Tracker
import com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus

class ShowReceiveDialogActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val scope: LifecycleCoroutineScope,
    private val tracker: Tracker
) : ScreenInstanceApiActionCreator0() {

    override suspend fun createActions(): Unit {
        val repository: VirtualCardRepository = tracker.repository
        // If the refresh throws, no dialog action is dispatched.
        val result = result(repository.refreshVirtualCard())
        dispatcher.dispatch(ReceiveDialogAction(
            ReturnableResult.Success2(result)
        ))
    }

    /**
     * The names do not match one to one: an Unavailable card state yields Pending, while Idle and
     * NotRequested yield Unavailable.
     */
    private fun result(value: SharedCardState):VirtualCardReturnableStatus =
    when (value) {
        is SharedCardState.Shared,
        is SharedCardState.NotShared->VirtualCardReturnableStatus.Returned
        is SharedCardState.Unavailable->VirtualCardReturnableStatus.Pending
        is SharedCardState.Idle,
        is SharedCardState.NotRequested->VirtualCardReturnableStatus.Unavailable
    }
}
