/*
 * Action wrapping one CommonResult response; instances compare equal by that response.
 */
package app.personDetail

import app.flux.action.Action
import app.state.CommonResult

data class SetResignedAction(
        val response: CommonResult
) : Action
