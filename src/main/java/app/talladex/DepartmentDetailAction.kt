/*
 * Carries a FetchDepartmentDetailPayload, dispatched once the department detail request returns.
 */
package app.talladex

import app.department.follow.FetchDepartmentDetailPayload
import event.PayloadAction

class DepartmentDetailAction(override val payload: FetchDepartmentDetailPayload) : PayloadAction<FetchDepartmentDetailPayload>
