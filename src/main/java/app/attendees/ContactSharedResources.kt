/*
 * Turns one contact draft into the view property of its row in the drafts section.
 */
package app.attendees

import com.welrerio.domain.entity.ContactDraftListItem

/**
 * Builds the rows of the contact list's drafts section.
 */
class ContactSharedResources {

    fun createDraftContactItemProperty(draft: ContactDraftListItem): AttendedContactDraftListItemViewProperty {
        val attendees = draft.externalAttendees
        val first = attendees.firstOrNull()
        // The first attendee's name is the last name, a blank and the first name, with nulls
        // skipped; when that is blank, the company name (empty if null) is used. It is null only
        // when there are no attendees.
        val firstName = first?.let { listOfNotNull(it.lastName, it.firstName).joinToString(" ").ifBlank { it.companyName.orEmpty() } }
        return AttendedContactDraftListItemViewProperty(
            id = ContactDraftId(draft.id),
            // Line breaks are collapsed into one blank so the caption stays on its row.
            caption = draft.caption?.replace(Regex("(\r\n|[\r\n])+"), " ") ?: "",
            contactType = draft.type,
            isExternalAttendeesVisible = attendees.isNotEmpty(),
            externalAttendeesText = when {
                // None is used only when there are no attendees; three attendees give the first
                // name and "2" others.
                firstName == null -> AttendedContactDraftListItemViewProperty.AttendeeText.None
                attendees.size == 1 -> AttendedContactDraftListItemViewProperty.AttendeeText.AttendeesOnlyOne(firstName)
                else -> AttendedContactDraftListItemViewProperty.AttendeeText.AttendeesOneAndOthers(firstName, (attendees.size - 1).toString())
            },
            lastModifiedDateTimeText = draft.lastModifiedDateTimeString,
            isAttachmentIconVisible = draft.hasAttachment,
        )
    }
}
