/*
 * Flux action carrying a ReactionUpdateState; data class equality compares the payload.
 */
package app.model.company

import event.PayloadAction

data class ToggleReactionAction(override val payload: ReactionUpdateState) : PayloadAction<ReactionUpdateState>
