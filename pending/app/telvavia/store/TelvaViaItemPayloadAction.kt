package app.telvavia.store

import app.telvavia.payload.TelvaViaItemPayload
import app.flux.action.PayloadAction

/**
 * The only action type TelvaViaItemStore applies to its state.
 */
internal class TelvaViaItemPayloadAction(
    override val payload: TelvaViaItemPayload,
) : PayloadAction
