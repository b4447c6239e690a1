/*
 * Outcomes that a follow request can report to listeners.
 */
package companydetail.flux

import action.Action

sealed interface FollowCompanyAction : Action {

    object FollowFailed : FollowCompanyAction
    object FollowUnchanged : FollowCompanyAction
    object FollowSucceeded : FollowCompanyAction
}
