/*
 * Follows or unfollows a company. createActions dispatches UnavailableState, calls the
 * repository's legacy follow or unfollow method, then dispatches UpdatedState with the same
 * UpdateType and a global UnitAction. If the repository call throws, the later dispatches do not
 * run; FollowUpdateStore reacts to error actions whose source is this creator.
 */
package app.companydetail.follow

import app.companyinfo2.UpdateState
import app.companyinfo2.UpdateType
import app.error.ApiErrorHandler
import com.welrerio.domain.entity.CompanyId
import actioncreator.ScreenInstanceApiActionCreator2
import dependency.Dependencies
import flux.base.Dispatcher
import kotlinx.coroutines.CoroutineScope
import app.company.repository.CompanyRepositoryImpl

class UpdateCompanyFollowStatusActionCreator(
    override val dispatcher: Dispatcher,
    override val apiErrorHandler: ApiErrorHandler,
    override val coroutineScope: CoroutineScope,
    private val dependencies: Dependencies
) : ScreenInstanceApiActionCreator2<CompanyId, UpdateType>() {
    override suspend fun createActions(companyId: CompanyId, updateType: UpdateType) {
        // Dispatched before the network call so the stores see the request as in progress.
        dispatcher.dispatch(UpdateCompanyFollowStatusAction(UpdateState.UnavailableState))
        when (updateType) {
            UpdateType.FOLLOW -> (dependencies.companyRepository as CompanyRepositoryImpl).legacyFollowCompany(companyId)
            UpdateType.UNFOLLOW -> (dependencies.companyRepository as CompanyRepositoryImpl).legacyUnfollowCompany(companyId)
        }
        dispatcher.dispatch(UpdateCompanyFollowStatusAction(UpdateState.UpdatedState(updateType)))
        // The global UnitAction reaches CoachMarkVisibilityStore, which hides the coach mark after
        // a successful update.
        dispatcher.dispatchGlobal(UnitAction())
    }
}
