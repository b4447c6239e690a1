/*
 * Loads the next page of the company contact list. It reads the current state from
 * FollowingTabStore, fetches the Company2 filter and calls the API for that page. The fetch sits
 * between PagingStarted and PagingCompleted actions that carry the same page number.
 */
package app.following.flux

import app.contactlist.usecase.ContactListUseCase
import app.contacts.following.FollowingTabState
import app.store.ActionDispatcher
import kotlinx.coroutines.flow.asStateFlow
import paging.state.PageState
import paging.state.nextPageNumber

class CompanyContactsPagingActionCreator(
    private val contactRepository: ContactListUseCase,
    private val store: ActionDispatcher,
    private val dispatcher: FollowingTabStore
) {

    suspend fun execute(isFilterApplied: Boolean) {
        val loadState = dispatcher.stateFlow.asStateFlow().value.companyContactList
        // Paging is ignored until the company list has finished its initial load.
        if (loadState !is FollowingTabState.CompanyLoadState.LoadCompleted) return

        val pagingState = loadState.pagingState
        // Paging goes ahead when waiting for the next load, or after a failed next-page load only
        // if a filter is applied. For example, NextPageLoadFailed with isFilterApplied false
        // returns here.
        val isFirstPagingOrRecoveredOnFilterApplied =
            pagingState is PageState.WaitForNextLoad || (isFilterApplied && pagingState is PageState.NextPageLoadFailed)
        if (!isFirstPagingOrRecoveredOnFilterApplied) return

        val page = pagingState.nextPageNumber
        val contactFilter = contactRepository.fetchForTarget(FollowingTabState.ContactTarget.Company2)
        // A null next page number ends the call before anything is dispatched, though the filter
        // has already been fetched.
        if (page == null) return
        store.dispatch(CompanyContactsListState.PagingStarted(page))
        val response = contactRepository.api.fetchMoreContacts(
            page,
            contactFilter.excludeEmptyMemo,
            ContactListUseCase.expandTypes(contactFilter.selectedContactTypes)
        )
        store.dispatch(CompanyContactsListState.PagingCompleted(page, response))
    }
}
