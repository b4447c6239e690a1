package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

import action.Action
import action.ErrorAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.contacts.ui.ContactListFetchAction
import com.welrerio.flux.core.network.ApiErrorPayload.ForbiddenError
import com.welrerio.flux.core.network.ApiErrorPayload.NetworkError
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId

/**
 * The fetch state of the company contact list (its ContactDisabled case carries the landing page URL), and
 * which of the screen's views it shows: the list, the empty state for a first page with no contacts, or an
 * error or disabled view.
 */
class ContactListFetchStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<ContactListFetchState>(dispatcher, screenInstanceId) {

    val uiState: LiveData<CompanyContactUiState> = state.map {
        when (it) {
            is ContactListFetchState.Loading -> CompanyContactUiState.LIST
            is ContactListFetchState.Success ->
                if (it.pageNumber.isFirstPage() && it.fetchedItems.isEmpty()) CompanyContactUiState.NOT_FOUND else CompanyContactUiState.LIST
            ContactListFetchState.Error -> CompanyContactUiState.API_ERROR
            ContactListFetchState.Unavailable -> CompanyContactUiState.NETWORK_ERROR
            is ContactListFetchState.ContactDisabled -> CompanyContactUiState.CONTACT_DISABLED
        }
    }

    override fun handleAction(action: Action) {
        when (action) {
            is ContactListFetchAction -> setState(action.payload)
            // Only the list's own loads turn into its error views.
            is ErrorAction -> if (action.payload.from is FollowingCompanyContactListActionCreator) {
                setState(
                    when (action.payload) {
                        is NetworkError -> ContactListFetchState.Unavailable
                        is ForbiddenError -> ContactListFetchState.ContactDisabled(null)
                        else -> ContactListFetchState.Error
                    },
                )
            }
        }
    }
}

/** Builds the company contact list's fetch-state store. */
object ZalvaVexCompanyContactFactory : (Dispatcher, ScreenInstanceId) -> ContactListFetchStateStore {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) = ContactListFetchStateStore(dispatcher, screenInstanceId)
}
