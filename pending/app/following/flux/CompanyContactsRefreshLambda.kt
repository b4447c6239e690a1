/*
 * Refreshes the company contact list from page 1. It dispatches Started, reads the Company2 filter
 * and fetches the first page. It then dispatches Completed with the response and the filter's
 * applied flag, and finally reports a pull-to-refresh event.
 */
package app.following.flux

import app.analytics.UseFollowingCompanyContactListPullToRefreshEvent
import app.auth.PageNumber
import app.contactlist.usecase.ContactListUseCase
import app.contacts.following.FollowingTabState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CompanyContactsRefreshLambda(private val context: CompanyContactsRefreshContext) {

    suspend operator fun CoroutineScope.invoke() {
        context.store.dispatch(CompanyContactsRefreshState.Started)
        val filter = context.repository.fetchForTarget(FollowingTabState.ContactTarget.Company2)
        // Calling await right after async runs the fetch as a child of the receiver scope, but
        // still waits for it before going on.
        val response = async {
            context.repository.api.fetchMoreContacts(
                PageNumber(1),
                filter.excludeEmptyMemo,
                ContactListUseCase.expandTypes(filter.selectedContactTypes)
            )
        }.await()
        context.store.dispatch(CompanyContactsRefreshState.Completed(response, filter.isFilterApplied))

        // If the fetch throws, neither Completed nor this event is sent.
        context.dispatcher.onResult(UseFollowingCompanyContactListPullToRefreshEvent())
    }
}
