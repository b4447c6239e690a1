package app.inappupdate2

import app.flux.action.PayloadAction
import app.update.action.UpdateAction

/**
 * Wraps an UpdateAction so InAppUpdateViewModel can take it as its state.
 */
internal data class InAppUpdateAction(
    override val payload: UpdateAction
) : PayloadAction<UpdateAction>
