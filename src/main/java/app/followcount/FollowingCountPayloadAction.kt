/*
 * Action carrying a FollowCountState; FollowingCountStore passes it to setState.
 */
package app.followcount

import app.follow.FollowCountState
import flux.action.PayloadAction

class FollowingCountPayloadAction(
    override val payload: FollowCountState
) : PayloadAction<FollowCountState>
