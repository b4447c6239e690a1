package app.persondetail.additionalitem

import app.flux.PayloadAction

/**
 * Carries an update payload, which AdditionalItemUpdateStore passes to handlePayload.
 */
class UpdateAdditionalItemPayloadAction(private val payload: app.persondetail.additionalitem.flux.UpdatePayload) : PayloadAction {
    public override fun getPayload(): app.persondetail.additionalitem.flux.UpdatePayload {
        return payload
    }
}
