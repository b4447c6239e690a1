/*
 * Models each outcome of fetching one page of contacts: a page loading, a loaded page with its
 * items and next-page flag, offline, unavailable, a general error, or contacts turned off.
 */
package com.welrerio.legacy.presentation.dailyfollowingcontact

import com.welrerio.domain.entity.ContactListItem
import app.navigation2.PageNumber

internal sealed class ContactListFetchState {

    data class Loading(val pageNumber: PageNumber) : ContactListFetchState()

    data class Success(
        val pageNumber: PageNumber,
        val hasNextPage: Boolean,
        val fetchedItems: List<ContactListItem>,
    ) : ContactListFetchState()

    object Offline : ContactListFetchState()

    object Unavailable : ContactListFetchState()

    object Error : ContactListFetchState()

    /**
     * The landing page URL is null when the store derives this state from a forbidden error.
     */
    data class ContactDisabled(val landingPageUrl: String?) : ContactListFetchState()
}
