/*
 * Sends a follow request for a company and turns the repository's result into at most one follow
 * action on the dispatcher.
 */
package companydetail.flux

import com.welrerio.domain.entity.WelrerioOrganizationCode
import app.state.CompanyResult
import com.welrerio.domain.entity.CompanyId
import company.detail.state.CompanyDetailLoader
import dispatcher.Dispatcher
import javax.inject.Inject

class FollowCompanyActionCreator @Inject constructor(
    private val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {
    suspend fun execute(id: CompanyId?) {
        // A null id returns at once, with no request and no dispatch.
        id ?: return
        // Any exception from the follow call leaves execute with nothing dispatched.
        val b = repository.companyRepository.followCompany(id)
        // The outer branch parts the single success value from the ItemStateBase failures. The
        // inner branch then picks a failure action for each result except Unauthorized.
        when (b) {

            CompanyResult.CompanySuccess -> dispatcher.dispatch(FollowCompanyAction.FollowUnchanged)

            is CompanyResult.ItemStateBase -> when (b) {
                CompanyResult.OtherError -> {
                    dispatcher.dispatch(FollowCompanyAction.FollowFailed)
                }

                // Nothing is dispatched for this result
                CompanyResult.Unauthorized -> Unit

                // These failure results all dispatch the same action as OtherError.
                CompanyResult.Forbidden,
                CompanyResult.NotFound,
                CompanyResult.Maintenance,
                CompanyResult.ServerError -> dispatcher.dispatch(FollowCompanyAction.FollowFailed)

                CompanyResult.NetworkError -> {
                    dispatcher.dispatch(FollowCompanyAction.FollowFailed)
                }
            }
        }

    }
    /** The company detail screen's form: the organization code stands for the company id. */
    suspend operator fun invoke(organizationCode: WelrerioOrganizationCode) = execute(CompanyId(organizationCode.value))
}
