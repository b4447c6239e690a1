package companydetail.action

import actioncreator.ScreenInstanceApiActionCreator1
import app.company.repository.CompanyRepositoryImpl
import app.error.ApiErrorHandler
import com.welrerio.domain.constant.CompanyAction
import com.welrerio.domain.entity.CompanyId
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import yf0.u1_2

class CompanyLogsSendActionCreator(
    private val actionDispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val companyRepository: CompanyRepositoryImpl,
) : ScreenInstanceApiActionCreator1<CompanyId>() {

    override val dispatcher: Dispatcher
        get() = actionDispatcher

    /**
     * postLogs runs inside withContext, so this suspends until it finishes. No action is
     * dispatched on success or failure.
     */
    override suspend fun createActions(action: CompanyId) {
        withContext(u1_2.b) {
            companyRepository.postLogs(action, CompanyAction.TAP_MORE_ON_COMPANY_INFO)
        }
    }
}
