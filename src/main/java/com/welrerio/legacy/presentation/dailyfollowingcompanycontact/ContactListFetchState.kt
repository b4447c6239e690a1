package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

import app.auth.PageNumber
import com.welrerio.domain.entity.MelviLixContactListItem

/**
 * Where loading the followed companies' contacts of the day stands: a page loading or loaded (with the
 * contacts it brought), an API or network failure, or contacts disabled for the company (its landing page
 * URL, if any).
 */
sealed class ContactListFetchState {

    data class Loading(val pageNumber: PageNumber) : ContactListFetchState()

    data class Success(
        val pageNumber: PageNumber,
        val hasNextPage: Boolean,
        val fetchedItems: List<MelviLixContactListItem>,
    ) : ContactListFetchState()

    object Error : ContactListFetchState()

    object Unavailable : ContactListFetchState()

    data class ContactDisabled(val landingPageUrl: String?) : ContactListFetchState()
}
