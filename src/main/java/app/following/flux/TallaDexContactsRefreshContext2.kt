/*
 * Supplies refreshColleagueContacts with the use case to fetch from, the dispatcher and the event
 * sink.
 */
package app.following.flux

import app.contactlist.usecase.ContactListUseCase
import app.network.api.ResultListener
import app.store.ActionDispatcher

class TallaDexContactsRefreshContext2(
  val repository: ContactListUseCase,
  val dispatcher: ActionDispatcher,
  val eventSink: ResultListener,
)
