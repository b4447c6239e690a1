/*
 * Groups the input values for one contact in an immutable data class, with start and end each held
 * as separate date and time values.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ContactImportance
import com.welrerio.domain.constant.ContactType
import java.util.Date

/**
 * draftId is the only nullable field; every other value, including each list, must be supplied.
 */
data class ContactInputModel(
    val id: String,
    val type: ContactType,
    val startDate: Date,
    val startTime: Date,
    val endDate: Date,
    val endTime: Date,
    val isPrivate: Boolean,
    val importance: ContactImportance,
    val externalAttendees: List<ObvaTec>,
    val internalAttendees: List<InternalAttendee>,
    val title: String,
    val location: String,
    val memo: String,
    val categoryIds: List<String>,
    val attachmentIds: List<String>,
    val draftId: String?
)
