package store

import screeninstance.Dispatcher

/**
 * Sends the department list's [InitializeDepartmentListAction]; the screen dispatches it directly
 * through [dispatcher].
 */
class InitializeDepartmentListActionCreator(
    val dispatcher: Dispatcher,
)
