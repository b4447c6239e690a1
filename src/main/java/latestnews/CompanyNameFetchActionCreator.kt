package latestnews

import actioncreator.ScreenInstanceApiActionCreator0
import app.company.repository.CompanyRepositoryImpl
import app.error.ApiErrorHandler
import com.welrerio.domain.entity.CompanyId
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

/** The name of the company whose latest news the screen lists. */
data class CompanyNameFetchState(val companyName: String)

/** Carries the fetched company name to [CompanyNameFetchStateStore]. */
class CompanyNameFetchAction(override val payload: CompanyNameFetchState) : event.PayloadAction<CompanyNameFetchState>

/**
 * Fetches the company of [companyId] and hands its name on; a failed request goes to the error
 * handler and leaves the title as it was.
 */
class CompanyNameFetchActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val companyRepository: CompanyRepositoryImpl,
    private val companyId: CompanyId,
) : ScreenInstanceApiActionCreator0() {

    override suspend fun createActions() {
        val company = companyRepository.getCompany(companyId)
        dispatcher.dispatch(CompanyNameFetchAction(CompanyNameFetchState(company.name)))
    }

    fun fetch() = execute()
}
