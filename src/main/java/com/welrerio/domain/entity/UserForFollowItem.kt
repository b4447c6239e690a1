/*
 * User entry with name, department, follow state and image update time.
 */
package com.welrerio.domain.entity

import java.util.Date
import com.squareup.moshi.Json

data class UserForFollowItem(
    @Json(name = "id") private val _id: String,
    val name: String,
    val udepartmentName: String,
    val isFollowing: Boolean,
    val lastImageUpdateDateTime: Date?,
) {
    /**
     * Builds a new UserId on every read.
     */
    val id: UserId
        get() = UserId(_id)
}
