package companydetail.action

import com.welrerio.domain.entity.Count
import com.welrerio.feature.companydetail.CompanyFamiliarUsersState
import flux.Dispatcher
import flux.QueryChangedActionCreator
import kotlinx.coroutines.CoroutineScope

class CountDecrementActionCreator(
    private val actionDispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
) : QueryChangedActionCreator<Count>() {

    // This creator does not expose its dispatcher; actions go through actionDispatcher directly.
    override val dispatcher: Dispatcher
        get() = throw NullPointerException()

    /**
     * The count drops by one, so 5 becomes 4. Nothing stops it at zero, so 0 becomes -1. Dispatch
     * goes through actionDispatcher because the dispatcher property throws.
     */
    override suspend fun createActions(action: Count) {
        actionDispatcher.dispatch(
            CountDecrementedAction(
                CompanyFamiliarUsersState.Success2(
                    Count(
                        count = action.count - 1,
                    )
                )
            )
        )
    }
}
