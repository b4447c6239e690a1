/*
 * Tells whether a company can be followed and, if so, whether it is followed.
 */
package app.companydetail.ui

sealed interface FollowState {
    data class Followable(val isFollowing: Boolean) : FollowState

    object NotFollowable : FollowState
}
