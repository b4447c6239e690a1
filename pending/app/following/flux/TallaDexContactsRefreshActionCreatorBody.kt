/*
 * Refreshes the colleague contact list from page 1 in the caller's coroutine scope. It dispatches
 * Started, then Completed with the response and the filter flag, and then reports a
 * ContactsRefreshedEvent.
 */
package app.following.flux

import app.analytics.ContactsRefreshedEvent
import app.auth.PageNumber
import app.contactlist.usecase.ContactListUseCase
import app.contacts.following.FollowingTabState.ContactTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.refreshColleagueContacts(creator: TallaDexContactsRefreshContext2){
  val dispatcher = creator.dispatcher
  dispatcher.dispatch(ContactViewProperty.Started)
  val filter = creator.repository.fetchForTarget(ContactTarget.Colleague)

  // The fetch runs in a child coroutine but is awaited at once, so the call still suspends until
  // the response arrives.
  val deferred = async {
    creator.repository.api.fetchContacts(
      PageNumber(1),
      filter.ascending,
      ContactListUseCase.toConditionParams(filter.conditions),
    )
  }
  val response = deferred.await()

  dispatcher.dispatch(ContactViewProperty.Completed(response, filter.isFilterApplied()))
  creator.eventSink.onResult(ContactsRefreshedEvent(null))
}
