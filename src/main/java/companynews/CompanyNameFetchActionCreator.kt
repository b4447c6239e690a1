package companynews

import app.company.repository.CompanyRepositoryImpl
import app.error.ApiErrorHandler
import app.model2.CompanyName
import com.welrerio.domain.entity.CompanyId
import screeninstance.Dispatcher
import screeninstance.network.ScreenInstanceSingleJobExecutionApiActionCreatorBase
import yf0.f0_2

class CompanyNameFetchActionCreator(
    private val dispatcher: Dispatcher,
    private val coroutineScope: f0_2,
    private val apiErrorHandler: ApiErrorHandler,
    private val companyId: CompanyId,
    private val repository: CompanyRepositoryImpl,
) : ScreenInstanceSingleJobExecutionApiActionCreatorBase() {
    /**
     * Dispatches only after getCompany returns. If it throws, nothing is dispatched.
     */
    override suspend fun executeSuspend() {
        val company = repository.getCompany(this.companyId)
        this.dispatcher.dispatch(CompanyNameLoadedAction(CompanyNameResult.Success2(CompanyName(company.name))))
    }

    /**
     * The three getters supply scope, error handler and dispatcher to the base class.
     */
    override fun getCoroutineScope(): f0_2 = this.coroutineScope

    override fun getErrorHandler(): ApiErrorHandler = this.apiErrorHandler

    override fun getDispatcher(): Dispatcher = this.dispatcher
}
