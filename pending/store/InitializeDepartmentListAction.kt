package store

import event.PayloadAction
import model.DepartmentListSource

/**
 * Tells the department list which screen it is loaded for; dispatched before the list's first page
 * is fetched.
 */
class InitializeDepartmentListAction(
    override val payload: DepartmentListSource,
) : PayloadAction<DepartmentListSource>
