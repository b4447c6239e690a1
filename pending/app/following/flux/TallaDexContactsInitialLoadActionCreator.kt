/*
 * Performs the first load of the colleague contact list, bracketing it with InitializeStarted and
 * then either NoContactLicense or InitializeCompleted. Page 1 is fetched using the stored
 * colleague filter's sort order and conditions.
 */
package app.following.flux

import app.auth.PageNumber
import app.contactlist.usecase.ContactListUseCase
import app.contacts.following.FollowingTabState.ContactTarget
import app.following.flux.TallaDexContactsAction.InitializeCompleted
import app.following.flux.TallaDexContactsAction.InitializeStarted
import app.following.flux.TallaDexContactsAction.NoContactLicense
import app.store.ActionDispatcher

internal class TallaDexContactsInitialLoadActionCreator(
  private val repository: ContactListUseCase,
  private val dispatcher: ActionDispatcher
) {
  suspend fun execute() {
    dispatcher.dispatch(InitializeStarted)

    // Without a license no fetch happens, and InitializeCompleted never follows InitializeStarted.
    if (!repository.licenseChecker.hasLicense()) {
      dispatcher.dispatch(NoContactLicense)
      return
    }

    // The same filter supplies both the query parameters and the applied flag, so the two agree.
    val filter = repository.fetchForTarget(ContactTarget.Colleague)
    val response = repository.api.fetchContacts(
      PageNumber(1),
      filter.ascending,
      ContactListUseCase.toConditionParams(filter.conditions),
    )

    dispatcher.dispatch(InitializeCompleted(response, filter.isFilterApplied()))
  }
}
