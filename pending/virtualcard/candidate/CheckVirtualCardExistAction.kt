package virtualcard.candidate

import app.flux.action.PayloadAction
import virtualcard.candidate.state.CheckVirtualCardExistState

/**
 * One action type carries every step: Loading, Result and Done.
 */
class CheckVirtualCardExistAction(override val payload: CheckVirtualCardExistState) : PayloadAction
