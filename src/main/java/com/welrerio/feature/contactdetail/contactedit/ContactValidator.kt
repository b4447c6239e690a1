/*
 * Decides, one ValidationError at a time, whether an editing contact breaks that rule. The email
 * and start-date flags arrive as precomputed booleans, and every other check reads only the
 * contact's fields.
 */
package com.welrerio.feature.contactdetail.contactedit

import app.contactedit.ValidationError
import app.model.company.EditingContact

object ContactValidator {

    fun isViolated(
        validation: ValidationError,
        contact: EditingContact,
        emailValid: Boolean,
        latestStartDateExceeds: Boolean,
    ): Boolean = when (validation) {
        // The combined start and end values are compared with a strict greater-than, so an end
        // equal to the start passes.
        ValidationError.END_DATE_IS_EARLIER_THAN_START_DATE ->
            EditingContact.EditingContactFactory.toApiDateTime(contact.startDate, contact.startTime) >
                EditingContact.EditingContactFactory.toApiDateTime(contact.endDate, contact.endTime)
        ValidationError.GUESTS_IS_EMPTY ->
            contact.externalAttendees.isEmpty()
        // All size and length limits are strict. For example, 30 guests pass and 31 violate; a
        // 50-character title passes and 51 violates.
        ValidationError.GUESTS_OVER_MAX_LIMIT ->
            contact.externalAttendees.size > 30
        ValidationError.ATTENDEES_IS_EMPTY ->
            contact.internalAttendees.isEmpty()
        ValidationError.ATTENDEES_OVER_MAX_LIMIT ->
            contact.internalAttendees.size > 30
        ValidationError.TITLE_OVER_MAX_LIMIT ->
            contact.title.length > 50
        ValidationError.LOCATION_OVER_MAX_LIMIT ->
            contact.location.length > 50
        ValidationError.MEMO_OVER_MAX_LIMIT ->
            contact.memo.length > 20000
        ValidationError.EMAIL_INVALID ->
            emailValid
        ValidationError.ATTACHMENT_SIZE_EXCEEDS ->
            latestStartDateExceeds
    }
}
