package com.welrerio.feature.contactdetail.lorbera

/**
 * The rows of the LorbeRa user list. A [UserRow] is one user: the id its icon is loaded for, the
 * name, an optional second line, and whether a divider is drawn under the row.
 */
sealed class LorbeRaDeletedUserState {
    data class UserRow(
        val userId: String,
        val userName: String,
        val subtitle: String?,
        val showsDivider: Boolean,
    ) : LorbeRaDeletedUserState()
}
