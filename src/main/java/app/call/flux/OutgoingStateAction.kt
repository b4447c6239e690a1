package app.call.flux

import event.PayloadAction

/**
 * A successful fetch dispatches this twice: Loading first, then Loaded.
 */
class OutgoingStateAction(override val payload: OutgoingCallState) : PayloadAction<OutgoingCallState>
