/*
 * Loads the next contact list page only when the store's current state allows it. The state must
 * be Loaded and waiting for the next load, or in the failed state on an explicit retry. The page
 * is fetched with the stored filter between PagingStarted and PagingCompleted.
 */
package dorvefen.flux

import app.contact.event.DorveFenStore
import app.contact.sheet.ContactListState
import app.contactlist.usecase.ContactListUseCase
import app.flux.ActionDispatcher
import paging.state.PageState
import paging.state.nextPageOf

class DorveFenPagingActionCreator(
    private val repository: ContactListUseCase,
    private val dispatcher: ActionDispatcher,
    private val store: DorveFenStore
) {

    suspend fun execute(isRetryFailed: Boolean) {
        val state = store.state.value
        if (state !is ContactListState.Loaded) {
            return
        }

        val pagingState = state.pagingState
        val isWaitingForNext = pagingState is PageState.WaitForNextLoad
        // Example: with isRetryFailed false, a NextPageLoadFailed state gives false here, and
        // since no load is waiting the method returns.
        val isRetryFailedClick = isRetryFailed && pagingState is PageState.NextPageLoadFailed
        if (!isWaitingForNext && !isRetryFailedClick) {
            return
        }

        val page = pagingState.nextPageOf
        val filter = repository.repository.getFilter()
        // Without a next page nothing is dispatched and no fetch runs.
        if (page == null) {
            return
        }
        dispatcher.dispatch(DorveFenAction.PagingStarted(page))
        val attendedResponse = repository.fetchContactList(
            page,
            filter.contactMethods,
            filter.hasMemo,
            filter.status
        )
        dispatcher.dispatch(DorveFenAction.PagingCompleted(page, attendedResponse))
    }
}
