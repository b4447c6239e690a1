/*
 * Serializable snapshot of a feed user, whose toString renders "name [department]" or just the
 * name.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

class FeedRelatedUser(
    val userId: String,
    val userUuid: String,
    val ucompanyId: String,
    val name: String,
    val udepartmentName: String?,
    val lastImageUpdateTime: Date?
) : Serializable {

    override fun toString(): String {
        // A null department gives an empty suffix rather than " [null]".
        val departmentString = udepartmentName?.let { " [$it]" }.orEmpty()
        return "$name$departmentString"
    }
}
