/*
 * Wraps a tag list state as the payload dispatched to the store.
 */
package taglist

import event.PayloadAction

data class TelvaViaDetailTagItemListFetchAction(
    override val payload: TelvaViaDetailTagItemListState
) : PayloadAction<TelvaViaDetailTagItemListState>
