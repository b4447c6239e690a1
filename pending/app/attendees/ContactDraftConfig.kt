package app.attendees

import app.contactlist.usecase.ContactListRepositoryHolder
import dateformat.DateFormatBuilder
import dateformat.DateFormats.DateFormatPattern
import kotlinx.datetime.TimeZone

class ContactDraftConfig(
    val draft: ContactListRepositoryHolder,
) {
    /**
     * Dates use yyyyMMdd in the system time zone that is current when this object is built.
     */
    val config = DateFormatBuilder().apply {
        pattern = DateFormatPattern.yyyyMMdd
        timeZone = TimeZone.currentSystemDefault()
    }
}
