/*
 * Action carrying a BulkFollowColleaguePayload as its payload.
 */
package app.followcount

import app.follow.BulkFollowColleaguePayload
import flux.action.PayloadAction

class FollowingCountAction(
    override val payload: BulkFollowColleaguePayload
) : PayloadAction<BulkFollowColleaguePayload>
