/*
 * Actions for unfollowing a company: Loading, Unfollowed, or Failure.
 */
package companydetail.flux

import event.Action

sealed interface UnfollowCompanyAction : Action {
    object Loading : UnfollowCompanyAction
    object Unfollowed : UnfollowCompanyAction
    object Failure : UnfollowCompanyAction
}
