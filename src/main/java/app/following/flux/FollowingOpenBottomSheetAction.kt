package app.following.flux

import app.contactlist.usecase.FollowingContactFilter
import app.store.Action

/**
 * Carries the filter for the chosen target, which is fetched before the sheet opens.
 */
data class FollowingOpenBottomSheetAction(val filter: FollowingContactFilter) : Action
