/*
 * Actions for the following list's lifecycle. They cover initialization starting, a no-license
 * outcome, and initialization completing with a response and filter flag. They also cover paging
 * starting and completing, each keyed by page number.
 */
package app.following.flux

import app.auth.PageNumber
import app.contact.result.ContactsEvent
import app.store.Action

sealed class FollowingListState : Action {

    data object InitializeStarted : FollowingListState()

    data object NoContactLicense : FollowingListState()

    data class InitializeCompleted(
        val response: ContactsEvent,
        val isFilterApplied: Boolean
    ) : FollowingListState()

    data class PagingStarted(val tryLoadingPageNumber: PageNumber) : FollowingListState()

    data class PagingCompleted(val loadedPageNumber: PageNumber, val response: ContactsEvent) : FollowingListState()
}
