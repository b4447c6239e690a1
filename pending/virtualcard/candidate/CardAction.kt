package virtualcard.candidate

import app.action.PayloadAction
import virtualcard.state.RegisterState

/**
 * Carries a RegisterState that RegisterStore applies through onPayload.
 */
class CardAction(override val payload: RegisterState) : PayloadAction<RegisterState>
