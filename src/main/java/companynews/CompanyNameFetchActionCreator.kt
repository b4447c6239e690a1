/*
 * Fetches one company by id from the repository and dispatches its name as a
 * CompanyNameLoadedAction holding a Success2 result. The dispatcher, scope and error handler are
 * supplied to the base class through overrides. If getCompany throws, nothing is dispatched from
 * here.
 */
package companynews

import app.company.repository.CompanyRepositoryImpl
import app.error.ApiErrorHandler
import app.model2.CompanyName
import com.welrerio.domain.entity.CompanyId
import screeninstance.Dispatcher
import screeninstance.network.ScreenInstanceSingleJobExecutionApiActionCreatorBase
import kotlinx.coroutines.CoroutineScope

class CompanyNameFetchActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val companyId: CompanyId,
    private val repository: CompanyRepositoryImpl,
) : ScreenInstanceSingleJobExecutionApiActionCreatorBase() {
    override suspend fun executeSuspend() {
        val company = repository.getCompany(this.companyId)
        this.dispatcher.dispatch(CompanyNameLoadedAction(CompanyNameResult.Success2(CompanyName(company.name))))
    }
}
