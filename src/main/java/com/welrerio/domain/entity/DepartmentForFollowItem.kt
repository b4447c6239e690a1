/*
 * A department entry whose parent departments are held only as names.
 */
package com.welrerio.domain.entity

data class DepartmentForFollowItem(
    val id: String,
    val name: String,
    val parents: List<DepartmentForFollow>,
)
