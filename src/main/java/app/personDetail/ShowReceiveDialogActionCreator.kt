package app.personDetail

import androidx.lifecycle.LifecycleCoroutineScope
import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import app.persondetail.ReturnableResult
import app.repository.VirtualCardRepository
import screeninstance.Dispatcher
import results.CardRefreshResult
import app.work.scheduling.Tracker
import com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus

class ShowReceiveDialogActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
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
     * The names do not match one to one: a Forbidden refresh yields Pending, while Available and
     * Processing yield Unavailable.
     */
    /** Finds whether the user can send their card back, for the receive dialog. */
    fun showReceiveDialog() = execute()

    private fun result(value: CardRefreshResult):VirtualCardReturnableStatus =
    when (value) {
        is CardRefreshResult.WithUrl,
        is CardRefreshResult.WithId->VirtualCardReturnableStatus.Returned
        CardRefreshResult.Forbidden->VirtualCardReturnableStatus.Pending
        CardRefreshResult.Available,
        is CardRefreshResult.Processing->VirtualCardReturnableStatus.Unavailable
    }
}
