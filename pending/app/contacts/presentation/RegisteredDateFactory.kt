package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry
import kotlinx.datetime.Instant

/**
 * Builds the date header entry for the company contact list from a registration time.
 */
interface RegisteredDateFactory {
    fun createRegisteredDate(registeredDateTime: Instant): CompanyContactListEntry.CompanyDateHeaderItem
}
