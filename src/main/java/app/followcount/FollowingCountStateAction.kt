/*
 * Action carrying a FollowColleagueState; FollowingCountStore reads its cached following count.
 */
package app.followcount

import app.follow.FollowColleagueState
import flux.action.PayloadAction

class FollowingCountStateAction(
    override val payload: FollowColleagueState
) : PayloadAction<FollowColleagueState>
