package app.telvavia.flux2

import app.flux.action.PayloadAction

/**
 * TelvaVia deleted from stored state action.
 *
 * @property payload Deleted telvaVia Id.
 */
data class DeleteTelvaViaFromStoredStateAction(
    override val payload: String
) : PayloadAction<String>
