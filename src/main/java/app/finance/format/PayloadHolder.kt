/*
 * Wraps an ItemState for use wherever a PayloadAction<ItemState> is expected.
 */
package app.finance.format

import app.payload.PayloadAction

class PayloadHolder(override val payload: ItemState) : PayloadAction<ItemState>
