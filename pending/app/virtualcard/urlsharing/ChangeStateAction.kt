package app.virtualcard.urlsharing

import app.flux.core.PayloadAction
import app.virtualcard.sharing.ShareResult

/**
 * Wraps a ShareResult; UrlShareConfirmStore only reacts to SuccessResult.
 */
class ChangeStateAction(private val state: ShareResult) : PayloadAction {
    override val payload: ShareResult
        get() = state
}
