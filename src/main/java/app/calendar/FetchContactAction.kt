/*
 * Wraps one ContactFetchState as the payload of a dispatched action.
 */
package app.calendar

import action.PayloadAction
import contactdetail.ContactFetchState

data class FetchContactAction(
    override val payload: ContactFetchState
) : PayloadAction<ContactFetchState>
