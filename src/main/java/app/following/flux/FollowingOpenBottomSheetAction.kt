/*
 * Action asking to open the bottom sheet with the given contact filter.
 */
package app.following.flux

import contactfilter.FollowingContactFilter
import app.store.Action

data class FollowingOpenBottomSheetAction(val filter: FollowingContactFilter) : Action
