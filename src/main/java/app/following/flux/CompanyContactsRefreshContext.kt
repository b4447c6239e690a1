/*
 * Bundles the use case, action dispatcher and result listener that CompanyContactsRefreshLambda
 * reads through its context while refreshing.
 */
package app.following.flux

import app.contactlist.usecase.ContactListUseCase
import app.network.api.ResultListener
import app.store.ActionDispatcher

class CompanyContactsRefreshContext(
    val repository: ContactListUseCase,
    val store: ActionDispatcher,
    val dispatcher: ResultListener
)
