/*
 * Wraps the same-named app.department.follow action, hence the fully qualified type.
 */
package app.talladex

import event.PayloadAction

class DepartmentListAction(override val payload: app.department.follow.DepartmentListAction) : PayloadAction<app.department.follow.DepartmentListAction>
