/*
 * Turns a company id into a coroutine in the given scope that runs loadCompanyId with the unfollow
 * action creator and dispatcher.
 */
package app.companydetail2

import app.analytics.event.ActionDispatcher
import companydetail.flux.UnfollowCompanyActionCreator
import com.welrerio.domain.entity.CompanyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CompanyIdLaunchHandler(
    private val scope: CoroutineScope,
    private val repository: UnfollowCompanyActionCreator,
    private val navigator: ActionDispatcher
) : (CompanyId) -> Unit {
    /**
     * Each call launches a new coroutine; earlier ones are not cancelled.
     */
    override fun invoke(companyId: CompanyId) {
        scope.launch { loadCompanyId(repository, companyId, navigator) }
    }
}
