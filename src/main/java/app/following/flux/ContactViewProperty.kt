/*
 * Actions around a colleague contact refresh: Started before the fetch, and Completed with the
 * response and whether a filter was applied.
 */
package app.following.flux

import app.contact.result.ContactsEvent
import app.store.Action

internal sealed class ContactViewProperty : Action {
  data object Started : ContactViewProperty()

  data class Completed(
    val response: ContactsEvent,
    val isFilterApplied: Boolean,
  ) : ContactViewProperty()
}
