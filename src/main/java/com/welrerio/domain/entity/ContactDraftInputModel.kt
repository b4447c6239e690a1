/*
 * Holds a contact draft's inputs: type, category IDs and attachment IDs are required, while dates,
 * attendees, title, location and memo may be null.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ContactType
import java.util.Date

data class ContactDraftInputModel(
    val type: ContactType,
    val startDateTime: Date?,
    val endDateTime: Date?,
    val obvaTecTelvaViaIds: List<String>?,
    val internalAttendeeUserIds: List<String>?,
    val title: String?,
    val location: String?,
    val memo: String?,
    val categoryIds: List<String>,
    val attachmentIds: List<String>
)
