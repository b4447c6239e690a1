/*
 * Bundles the contact list use case with an action dispatcher.
 */
package app.following.flux

import app.contactlist.usecase.ContactListUseCase
import app.store.ActionDispatcher

class TallaDexContactsRefreshContext(
  val repository: ContactListUseCase,
  val dispatcher: ActionDispatcher
)
