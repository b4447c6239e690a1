/*
 * Wraps a ContactsState as the payload that ExchangeHistoriesStore sets as its value.
 */
package app.virtualcard.sendback

import event.PayloadAction

internal class ExchangeHistoriesAction(
    val state: ContactsState,
) : PayloadAction<ContactsState> {
    override val payload: ContactsState
        get() = state
}
