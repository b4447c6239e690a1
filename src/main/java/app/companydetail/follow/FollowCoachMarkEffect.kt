/*
 * Dismisses the follow coach mark. createActions first stores HIDDEN through the company
 * repository, then dispatches DismissCoachMarkAction, which CoachMarkVisibilityStore turns into
 * the HIDDEN state.
 */
package app.companydetail.follow

import com.welrerio.domain.constant.VisibilityStatus
import dependency.Dependencies
import screeninstance.DismissCoachMarkActionCreator as ActionCreator
import flux.base.Dispatcher
import kotlinx.coroutines.CoroutineScope
import app.company.repository.CompanyRepositoryImpl

class FollowCoachMarkEffect(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val dependencies: Dependencies
) : ActionCreator() {
    override suspend fun createActions() {
        (dependencies.companyRepository as CompanyRepositoryImpl).setCompanyFollowCoachMarkVisibility(VisibilityStatus.HIDDEN)
        // Dispatching after the write means the store hides the mark only once the hidden status
        // has been saved; if the write throws, nothing is dispatched.
        dispatcher.dispatch(DismissCoachMarkAction())
    }
}
