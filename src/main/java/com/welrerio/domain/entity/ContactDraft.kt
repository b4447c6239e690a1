/*
 * Holds an editable contact draft: its type, an optional time range, external and internal
 * attendees, optional text fields, category ids and attachments.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ContactType
import java.util.Date

data class ContactDraft(
    val id: String,
    val type: ContactType,
    val startDateTime: Date?,
    val endDateTime: Date?,
    val externalAttendees: List<ContactDraftObvaTec>,
    val internalAttendees: List<ContactDraftInternalAttendee>,
    val title: String?,
    val location: String?,
    val memo: String?,
    val categoryIds: List<String>,
    val attachments: List<Contact.Attachment>
)
