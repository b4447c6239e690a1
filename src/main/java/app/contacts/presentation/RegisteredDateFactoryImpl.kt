/*
 * Builds company list date headers by passing the instant to DateLabelFormatter, so each header
 * reads Today, Yesterday or a localized date.
 */
package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry
import kotlinx.datetime.Instant

class RegisteredDateFactoryImpl(private val dateLabelFormatter: DateLabelFormatter) : RegisteredDateFactory {
    override fun createRegisteredDate(registeredDateTime: Instant) = CompanyContactListEntry.DateHeader(dateLabelFormatter.formatDateLabel(registeredDateTime))
}
