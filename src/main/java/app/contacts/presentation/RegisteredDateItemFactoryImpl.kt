/*
 * Builds colleague list date headers with the same DateLabelFormatter as the company list, so both
 * lists show matching day headings.
 */
package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry
import kotlinx.datetime.Instant

class RegisteredDateItemFactoryImpl(private val dateLabelFormatter: DateLabelFormatter) : RegisteredDateItemFactory {
    override fun createRegisteredDateItem(registeredDateTime: Instant) = ContactListEntry.DateHeader(dateLabelFormatter.formatDateLabel(registeredDateTime))
}
