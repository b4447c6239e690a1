/*
 * Applies a contact filter to one of two contact targets in three steps. First it calls the use
 * case's API with the filter. Then it dispatches ApplyFilterStarted to the store. Last, it reports
 * an analytics event for that target through the result listener.
 */
package app.following.flux

import app.analytics.ApplyFilterOptionOnTallaDexContactListEvent
import app.analytics.ApplyFilterOptionOnFollowingCompanyContactListEvent
import app.contactlist.usecase.ContactListUseCase
import app.contacts.following.FollowingContactFilter
import app.contacts.following.FollowingTabState
import app.network.api.ResultListener
import app.store.ActionDispatcher

class ApplyFilterActionCreator(
    private val repository: ContactListUseCase,
    private val store: ActionDispatcher,
    private val dispatcher: ResultListener
) {

    suspend fun execute(
        target: FollowingTabState.ContactTarget,
        contactFilter: FollowingContactFilter
    ) {
        // Because execute suspends on this call, the store only hears ApplyFilterStarted after the
        // API call for the target returns, and its return value is not used.
        when (target) {
            FollowingTabState.ContactTarget.Colleague -> repository.api.fetchHistory(contactFilter)
            FollowingTabState.ContactTarget.Company2 -> repository.api.fetchRecentHistory(contactFilter)
        }

        store.dispatch(ApplyFilterStarted)
        // The analytics event gets the same selected contact types and memo flag that were passed
        // to the API call.
        when (target) {
            FollowingTabState.ContactTarget.Colleague ->
                dispatcher.onResult(
                    ApplyFilterOptionOnTallaDexContactListEvent(
                        contactFilter.selectedContactTypes,
                        contactFilter.excludeEmptyMemo
                    )
                )
            FollowingTabState.ContactTarget.Company2 ->
                dispatcher.onResult(
                    ApplyFilterOptionOnFollowingCompanyContactListEvent(
                        contactFilter.selectedContactTypes,
                        contactFilter.excludeEmptyMemo
                    )
                )
        }
    }
}
