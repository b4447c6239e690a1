package com.welrerio.domain.entity

import java.util.Date

/**
 * A page of reacting users, where hasNext says whether more follow.
 */
data class LorbeRaUserList(
    val hasNext: Boolean,
    val items: List<ReactionUserItem>
) {
    /**
     * The user may be null, so each item must be checked before use.
     */
    data class ReactionUserItem(val user: ReactionUser?)

    data class ReactionUser(
        val userId: String,
        val name: String,
        val departmentName: String?,
        val lastImageUpdateTime: Date?,
        val isDeleted: Boolean
    )

}
