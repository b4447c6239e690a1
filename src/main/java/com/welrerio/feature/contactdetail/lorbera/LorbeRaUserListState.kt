package com.welrerio.feature.contactdetail.lorbera

/**
 * The states of the LorbeRa user list. The list shows loading, loaded, reset and error states;
 * a retry or an idle state only tells the user that the load could not be done.
 */
sealed class LorbeRaUserListState {
    /** A page is loading; the rows loaded so far stay shown. */
    data class LoadingState(val users: List<LorbeRaDeletedUserState>) : LorbeRaUserListState()

    /** The users loaded so far, and whether more pages can be loaded. */
    data class LoadedState(val users: List<LorbeRaDeletedUserState>, val hasNext: Boolean) : LorbeRaUserListState()

    object ResetState : LorbeRaUserListState()

    object ErrorState : LorbeRaUserListState()

    object RetryState : LorbeRaUserListState()

    object IdleState : LorbeRaUserListState()
}
