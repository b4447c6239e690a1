package companydetail.flux

import app.state.CompanyResult
import com.welrerio.domain.entity.CompanyId
import company.detail.state.CompanyDetailLoader
import dispatcher.Dispatcher
import javax.inject.Inject

class FollowCompanyActionCreator @Inject constructor(
    private val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {
    /**
     * A null id returns at once, without calling the repository or dispatching anything.
     */
    suspend fun execute(id: CompanyId?) {
        id ?: return
        val b = repository.repository.followCompany(id)
        when (b) {

            CompanyResult.CompanySuccess -> dispatcher.dispatch(FollowCompanyAction.FollowUnchanged)

            is CompanyResult.Failure -> when (b) {
                CompanyResult.ErrorA -> {
                    dispatcher.dispatch(FollowCompanyAction.FollowFailed)
                }

                // Nothing is dispatched for this result
                CompanyResult.ErrorC -> Unit

                // These failure results all dispatch the same action as ErrorA.
                CompanyResult.ErrorD,
                CompanyResult.ErrorE,
                CompanyResult.ErrorF,
                CompanyResult.ErrorG -> dispatcher.dispatch(FollowCompanyAction.FollowFailed)

                CompanyResult.ErrorI -> {
                    dispatcher.dispatch(FollowCompanyAction.FollowSucceeded)
                }
            }
        }

    }
}
