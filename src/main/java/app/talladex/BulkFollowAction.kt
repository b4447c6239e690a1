/*
 * Wraps a DepartmentDetailState so it can be dispatched as an action.
 */
package app.talladex

import app.department.follow.DepartmentDetailState
import event.PayloadAction

class BulkFollowAction(override val payload: DepartmentDetailState) : PayloadAction<DepartmentDetailState>
