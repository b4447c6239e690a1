package app.contactlist.followingkmp

import app.following.event.CompanyLoadRequest
import app.following.flux.TelvaViaDetailSubcomponent
import app.following.flux.FinanceInfoAnalysisReportFragmentBinding
import contactitem.CompanyId2

internal class CompanyLoadCoroutine(
    private val fragment: KmpFollowingContactListFragment,
    private val companyId: CompanyId2
) {
    suspend operator fun invoke() {
        // draftStore must hold a TelvaViaDetailSubcomponent. The company binding is dispatched
        // before the null-argument load request.
        val model = fragment.draftStore.value as TelvaViaDetailSubcomponent
        model.dispatcher.dispatch(FinanceInfoAnalysisReportFragmentBinding(companyId))
        model.eventDispatcher.dispatch(CompanyLoadRequest(null))
    }
    }
