/*
 * Action carrying a MuteState; its payload getter returns the wrapped state.
 */
package app.call.flux

import event.PayloadAction

class MuteAction(val state:MuteState):PayloadAction<MuteState>{
    override val payload: MuteState
        get() = state
}
