/*
 * Immutable department summary pairing its id and name with a member count and follow status.
 */
package com.welrerio.domain.entity

data class DepartmentForFollowDetail(
    val id: String,
    val name: String,
    val usersCount: Int,
    val followStatus: DepartmentForFollowStatus,
)
