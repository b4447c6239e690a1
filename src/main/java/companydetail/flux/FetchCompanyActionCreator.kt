/*
 * Loads a company's detail and brackets the load with two dispatches: Started before the work and
 * FetchFinished carrying its result.
 */
package companydetail.flux

import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.domain.entity.CompanyId
import company.detail.state.CompanyDetailLoader
import company.detail.state.getLatestNewsCoroutine
import dispatcher.Dispatcher
import javax.inject.Inject

class FetchCompanyActionCreator @Inject constructor(
    private val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {

    suspend fun execute(id: CompanyId) {
        // Started goes out before the suspending load, so listeners can show loading while it
        // runs; if the load throws, FetchFinished is never sent.
        dispatcher.dispatch(FetchQuataVanAction.Started)
        val result = getLatestNewsCoroutine(repository, id)
        dispatcher.dispatch(FetchQuataVanAction.FetchFinished(result))
    }
    /** The company detail screen's form: the organization code stands for the company id. */
    suspend operator fun invoke(organizationCode: WelrerioOrganizationCode) = execute(CompanyId(organizationCode.value))
}
