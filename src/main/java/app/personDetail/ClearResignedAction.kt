/*
 * Action that wraps a CommonResult response so it can be dispatched.
 */
package app.personDetail

import event.Action
import app.state.CommonResult

data class ClearResignedAction(val response: CommonResult) : Action
