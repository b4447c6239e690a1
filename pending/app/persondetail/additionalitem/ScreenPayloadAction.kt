package app.persondetail.additionalitem

import app.flux.PayloadAction

/**
 * Carries a fetch payload, which PersonAdditionalItemFetchStore passes to handlePayload.
 */
class ScreenPayloadAction(private val payload: app.persondetail.additionalitem.flux.FetchPayload) : PayloadAction {
    public override fun getPayload(): app.persondetail.additionalitem.flux.FetchPayload {
        return payload
    }
}
