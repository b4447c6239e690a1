/*
 * Converts paging results and list load states into the following tab's state values. A first-page
 * result from the company action stream or the colleague event stream becomes a paging position
 * plus a one-entry history. Each list's load state decides whether refresh is offered.
 * createInitialState resets both lists to the no-license view.
 */
package app.contacts.following

import app.auth.PageNumber
import app.contacts.following.FollowingTabState.RefreshState
import app.contacts.presentation.ContactSectionReducer
import app.contacts.presentation.FollowingTabViewProperty.ContentState
import app.contacts.presentation.MemoSectionReducer
import contacts.ContactsAction
import contacts.ContactsEvent
import paging.state.PageState

class FollowingTabStateMapper(
    val contactsState: ContactSectionReducer,
    val contactsAction: MemoSectionReducer
) {

    /**
     * Treats a PageLoaded action as the first page, so the history holds only that action, and
     * hasNext chooses between waiting for a next page and having reached the last one.
     */
    fun toPagingState(action: ContactsAction): Pair<PageState, List<ContactsAction.PageLoaded>> {
        return when (action) {
            is ContactsAction.PageLoaded -> {
                (if (action.page.hasNext) {
                    // Because this is the first page, the next request is the page after
                    // PageNumber(1).
                    PageState.WaitForNextLoad(PageNumber(1).next)
                } else {
                    PageState.ReachedToLastPage
                }).to(listOf(action))
            }
            else -> {
                // Any other action means nothing is loaded yet, so the history is empty.
                PageState.FirstPageNotLoaded to emptyList()
            }
        }
    }

    /**
     * Applies the same mapping as toPagingState to colleague-list events instead of company
     * actions.
     */
    fun toPagingStateFromTarget(event: ContactsEvent): Pair<PageState, List<ContactsEvent.PageLoaded>> {
        return when (event) {
            is ContactsEvent.PageLoaded -> {
                (if (event.page.hasNext) {
                    PageState.WaitForNextLoad(PageNumber(1).next)
                } else {
                    PageState.ReachedToLastPage
                }).to(listOf(event))
            }
            else -> PageState.FirstPageNotLoaded to emptyList()
        }
    }

    /**
     * Refresh is offered but idle (isRefreshing false) when the colleague list is shown with no
     * next page loading, or when it is empty or empty under a filter; loading, next-page loading
     * and any other view, such as NoContactLicense, disable it.
     */
    fun toRefreshStateFromList(state: FollowingTabState.ListLoadState): FollowingTabState.RefreshState {
        return when (state) {
            is FollowingTabState.ListLoadState.LoadCompleted -> when (state.viewProperty) {
                is ContentState.ColleagueContactListShown -> {
                    if (state.pagingState is PageState.NextPageLoading) RefreshState.Disable
                    else RefreshState.Enable(false)
                }
                ContentState.ColleagueEmpty,
                ContentState.ColleagueFilteredEmpty -> RefreshState.Enable(false)
                else -> RefreshState.Disable
            }
            is FollowingTabState.ListLoadState.Loading -> RefreshState.Disable
        }
    }

    /**
     * Mirrors toRefreshStateFromList for the company list and its company-specific content states.
     */
    fun toRefreshStateFromCompany(state: FollowingTabState.CompanyLoadState): FollowingTabState.RefreshState {
        return when (state) {
            is FollowingTabState.CompanyLoadState.LoadCompleted -> when (state.viewProperty) {
                is ContentState.CompanyContactListShown -> {
                    if (state.pagingState is PageState.NextPageLoading) RefreshState.Disable
                    else RefreshState.Enable(false)
                }
                ContentState.CompanyEmpty,
                ContentState.CompanyFilteredEmpty -> RefreshState.Enable(false)
                else -> RefreshState.Disable
            }
            is FollowingTabState.CompanyLoadState.Loading -> RefreshState.Disable
        }
    }

    /**
     * Keeps the current target and filter sheet mode, but sets both lists to completed, unpaged
     * and empty with NoContactLicense shown, and disables refresh.
     */
    fun createInitialState(current: FollowingTabState): FollowingTabState {
        return current.copy(
            colleagueContactList = FollowingTabState.ListLoadState.LoadCompleted(
                PageState.FirstPageNotLoaded,
                emptyList(),
                ContentState.NoContactLicense
            ),
            companyContactList = FollowingTabState.CompanyLoadState.LoadCompleted(
                PageState.FirstPageNotLoaded,
                emptyList(),
                ContentState.NoContactLicense
            ),
            refresh = RefreshState.Disable
        )
    }
}
