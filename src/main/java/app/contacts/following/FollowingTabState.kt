/*
 * Holds the following tab's screen state as one immutable value: the selected target, separate
 * load states for the colleague and company lists, the filter sheet mode and whether refresh is
 * offered. Each list is either loading or loaded with its paging position, the pages received so
 * far and the content to show.
 */
package app.contacts.following

import app.contacts.presentation.FollowingTabViewProperty.ContentState
import contacts.ContactsAction
import contacts.ContactsEvent
import paging.state.PageState

data class FollowingTabState(
    val currentTarget: ContactTarget,
    val colleagueContactList: ListLoadState,
    val companyContactList: CompanyLoadState,
    val bottomSheetState: ContactFilterMode,
    val refresh: RefreshState
) {
    sealed class ListLoadState {
        data object Loading : ListLoadState()
        data class LoadCompleted(
            val pagingState: PageState,
            val pagingHistory: List<ContactsEvent.PageLoaded>,
            val viewProperty: ContentState
        ) : ListLoadState()
    }

    sealed class CompanyLoadState {
        data object Loading : CompanyLoadState()
        /**
         * Company pages are recorded as ContactsAction.PageLoaded, while colleague pages use
         * ContactsEvent.PageLoaded.
         */
        data class LoadCompleted(
            val pagingState: PageState,
            val pagingHistory: List<ContactsAction.PageLoaded>,
            val viewProperty: ContentState
        ) : CompanyLoadState()
    }

    sealed class RefreshState {
        data object Disable : RefreshState()
        data class Enable(val isRefreshing: Boolean) : RefreshState()
    }

    sealed class ContactTarget {
        data object Colleague : ContactTarget()
        data object Company : ContactTarget()
    }
}
