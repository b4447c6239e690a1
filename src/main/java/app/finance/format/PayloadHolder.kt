package app.finance.format

import app.payload.PayloadAction

/**
 * getPayload returns the wrapped ItemState unchanged.
 */
class PayloadHolder(private val payload: ItemState) : PayloadAction {
    override fun getPayload(): Any = payload
}
