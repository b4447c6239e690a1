/*
 * Store action carrying one telvaViaId string that identifies the item to remove.
 */
package messagethread

import app.store.Action

internal data class RemoveTelvaViaItemAction(val telvaViaId: String) : Action
