package app.talladex

import app.department.follow.DepartmentDetailState
import app.dispatch3.PayloadAction

/**
 * Carries a DepartmentDetailState, from Loading to a loaded page, for dispatch.
 */
class BulkFollowAction(override val payload: DepartmentDetailState) : PayloadAction<DepartmentDetailState>
