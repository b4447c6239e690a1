/*
 * Loads the next page of the colleague contact list when the store's state allows it. It reads the
 * page state from the selection store, then takes the next page number and the colleague filter.
 * The request is bracketed with PagingStarted and PagingCompleted, both carrying that page number.
 */
package app.following.flux

import app.contactlist.usecase.ContactListUseCase
import app.contacts.following.FollowingTabState
import app.contacts.following.FollowingTabState.ContactTarget
import app.following.flux.TallaDexContactsAction.PagingCompleted
import app.following.flux.TallaDexContactsAction.PagingStarted
import app.store.ActionDispatcher
import paging.state.PageState
import paging.state.nextPageOf

internal class TallaDexContactsPagingLoader(
  private val repository: ContactListUseCase,
  private val dispatcher: ActionDispatcher,
  private val selectionStore: FollowingTabStore,
) {

  internal suspend fun loadPage(
    retryWhenFailed: Boolean
  ) {
    val colleagueContactList = selectionStore.state.value.colleagueContactList
    // Nothing is loaded until the colleague list has reached its Loaded state.
    if (colleagueContactList !is FollowingTabState.ColleagueContactList.Loaded) {
      return
    }
    val colleagueState = colleagueContactList.currentState
    // A failed page is retried only when retryWhenFailed is true, and any other page state skips
    // the load.
    val shouldLoad = when (colleagueState) {
      is PageState.WaitForNextLoad -> true
      else ->
        colleagueState is PageState.NextPageLoadFailed && retryWhenFailed
    }
    if (!shouldLoad) {
      return
    }

    // The filter is fetched before the missing next page ends the load.
    val nextPageNumber = colleagueState.nextPageOf()
    val filter = repository.fetchForTarget(ContactTarget.Colleague)
    // A null next page number ends the call before any action is dispatched.
    if (nextPageNumber == null) {
      return
    }

    dispatcher.dispatch(PagingStarted(nextPageNumber))
    val response = repository.api.fetchContacts(
      nextPageNumber,
      filter.ascending,
      ContactListUseCase.toConditionParams(filter.conditions),
    )
    dispatcher.dispatch(PagingCompleted(nextPageNumber, response))
  }
}
