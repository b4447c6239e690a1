package app.userfollow

import app.flux.action.PayloadAction

/**
 * Carries a UserFollowAction into UserFollowStore's state.
 */
class FollowStateAction(override val payload: UserFollowAction) : PayloadAction<UserFollowAction>
