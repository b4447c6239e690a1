package app.inappupdate2

import app.flux.action.PayloadAction
import app.inappupdate.state.InAppUpdatePayload

/**
 * Wraps an InAppUpdatePayload so InAppUpdateViewModel can take it as its state.
 */
internal data class InAppUpdateAction(
    @JvmField val payload: InAppUpdatePayload
) : PayloadAction {
    override fun getPayload(): Any {
        return payload
    }
}
