package lornedex

import event.PayloadAction
import w00.LorneDexState

/**
 * Wraps an LorneDexState so it can be dispatched as an action.
 */
class LorneDexAction(
    override val payload: LorneDexState
) : PayloadAction<LorneDexState>
