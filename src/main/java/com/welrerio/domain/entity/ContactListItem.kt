/*
 * Summarises one contact as a list item and derives its start text from a required date and an
 * optional time.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ContactType
import app.util7.DateFormats
import java.util.Date

data class ContactListItem(
    val id: String,
    val owner: ContactListItemOwner,
    val type: ContactType,
    val startDate: Date,
    val startTime: Date?,
    val externalAttendees: List<ObvaTecListItem>,
    val caption: String?,
    val reaction: Contact.Reaction,
    val hasAttachment: Boolean,
    val registeredDateTime: Date,
    val messageThreadCount: Int
) {
    /**
     * Recomputed on every access rather than stored, so it always follows the current startDate
     * and startTime.
     */
    val startDateTimeString: String
        get() =
            if (startTime == null) {
                // With no time, only the formatted date is returned.
                DateFormats.formatDate(startDate)
            } else {
                // Otherwise the two parts are joined by one space, so a date text D and time text
                // T give "D T".
                DateFormats.formatDate(startDate) + " " + DateFormats.formatTime(startTime)
            }
}
