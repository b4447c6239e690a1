/*
 * Summarizes one draft for a list view, with its external attendees and last-modified time.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ContactType
import app.util7.DateFormats
import java.util.Date

data class ContactDraftListItem(
    val id: String,
    val type: ContactType,
    val externalAttendees: List<ContactDraftListItemObvaTec>,
    val caption: String?,
    val lastModifiedDateTime: Date,
    val hasAttachment: Boolean
) {

    /**
     * Formatted anew on each read and not stored, so equality ignores it.
     */
    val lastModifiedDateTimeString: String
        get() = DateFormats.formatDateTime(lastModifiedDateTime)

}
