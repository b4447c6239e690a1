package app.userfollow

import app.flux.action.PayloadAction

/**
 * Carries a UserFollowAction into UserFollowStore's handlePayloadAction.
 */
class FollowStateAction(private val payload: UserFollowAction) : PayloadAction {
    override fun getPayload(): Any? {
        return payload
    }
}
