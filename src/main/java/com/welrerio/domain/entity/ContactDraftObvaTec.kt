/*
 * Describes an external attendee of a contact draft, turning raw JSON ids into typed id wrappers
 * and the two name parts into one Name.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.squareup.moshi.Json

/**
 * コンタクト下書きの外部参加者
 */
data class ContactDraftObvaTec(
    @Json(name = "telvaViaId") private val _telvaViaId: String,
    val entryStatus: TelvaViaEntryStatus,
    val lastName: String?,
    val firstName: String?,
    @Json(name = "personId") private val _personId: String
) {
    /**
     * Both ids are wrapped once at construction, not on each read.
     */
    val personId = PersonId(_personId)
    val telvaViaId = TelvaViaId(_telvaViaId)

    /**
     * Name takes the first name before the last; either may be null.
     */
    val name = Name(firstName, lastName)
}
