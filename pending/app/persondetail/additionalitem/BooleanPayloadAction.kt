package app.persondetail.additionalitem

import app.flux.PayloadAction

/**
 * Carries a single flag through the dispatcher, and the payload is that flag.
 */
class BooleanPayloadAction(val value: Boolean) : PayloadAction {
    override fun getPayload(): Boolean {
        return value
    }
}
