package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry
import kotlinx.datetime.Instant

/**
 * Builds the date header entry for the colleague contact list from a registration time.
 */
interface RegisteredDateItemFactory {
    fun createRegisteredDateItem(registeredDateTime: Instant): ContactListEntry.DateHeaderItem
}
