/*
 * Fetches the business-card count for a company and dispatches it as a CountFetchedAction that
 * wraps CompanyFamiliarUsersState.Success. createActions takes a CompanyId, asks the repository in
 * companyRepositoryHolder for the count, and sends the result through the injected dispatcher.
 */
package companydetail.action

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyFamiliarUsersState
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import repository.CompanyRepositoryHolder

class BizCardsCountFetchActionCreator(
    private val actionDispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val companyRepositoryHolder: CompanyRepositoryHolder,
) : ScreenInstanceApiActionCreator1<CompanyId>() {

    override val dispatcher: Dispatcher
        get() = actionDispatcher

    override suspend fun createActions(action: CompanyId) {
        // Scope.getAllScope() supplies both the scope type and the scope id for the call, and the
        // count is filtered by the default entry statuses.
        val scope = Scope.getAllScope()
        val count = companyRepositoryHolder.value.getBizCardsCount(
            companyId = action.toString(),
            scope = scope.scopeType,
            special = scope.scopeId,
            status = TelvaViaEntryStatus.defaultStatuses()
        )

        // The dispatch happens only after the repository call returns. If that call throws, no
        // action is sent from here.
        dispatcher.dispatch(
            CountFetchedAction(
                CompanyFamiliarUsersState.Success(
                    bizCardsCount = count
                )
            )
        )
    }
}
