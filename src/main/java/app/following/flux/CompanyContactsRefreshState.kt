/*
 * Actions that bracket a company contact refresh: Started before the fetch, and Completed with the
 * response and whether a filter was applied.
 */
package app.following.flux

import app.contact.result.ContactsAction
import app.store.Action

sealed class CompanyContactsRefreshState : Action {
    data object Started : CompanyContactsRefreshState()

    data class Completed(
        val response: ContactsAction,
        val isFilterApplied: Boolean
    ) : CompanyContactsRefreshState()
}
