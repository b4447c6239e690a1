/*
 * Describes an internal attendee of a draft, read from JSON through Moshi.
 */
package com.welrerio.domain.entity

import com.squareup.moshi.Json

data class ContactDraftInternalAttendee(
    @Json(name = "userId") private val _userId: String,
    val name: String,
    val departmentName: String
) {

    /**
     * Built once from the JSON userId string.
     */
    val userId = UserId(_userId)

}
