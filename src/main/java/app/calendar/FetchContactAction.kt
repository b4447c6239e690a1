package app.calendar

import action.PayloadAction
import contactdetail.ContactFetchState

/**
 * Action carrying a ContactFetchState. As a data class, two actions with equal payloads compare
 * equal.
 */
data class FetchContactAction(
    private val payload: ContactFetchState
) : PayloadAction {

    override fun getPayload(): ContactFetchState {
        return payload
    }
}
