package app.call.flux

import event.PayloadAction

/**
 * The payload replaces the CallStateStore value through reduceValue.
 */
class StateAction(override val payload: CallState) : PayloadAction<CallState>
