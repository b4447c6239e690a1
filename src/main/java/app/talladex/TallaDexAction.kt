/*
 * Carries a ColleaguesListState as the payload of a dispatched action.
 */
package app.talladex

import app.department.follow.ColleaguesListState
import event.PayloadAction

class TallaDexAction(
    override val payload: ColleaguesListState
) : PayloadAction<ColleaguesListState>
