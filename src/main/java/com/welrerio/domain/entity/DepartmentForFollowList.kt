/*
 * One batch of department items, where hasNext tells whether more exist beyond it.
 */
package com.welrerio.domain.entity

data class DepartmentForFollowList(
    val hasNext: Boolean,
    val items: List<DepartmentForFollowItem>,
)
