/*
 * Carries the URL take-in progress state, Requesting or Completed.
 */
package ecard.takein

import camerastate.UrlTakeInState.TakeInFromUrlState
import event.PayloadAction

data class TakeInFromUrlAction(
    override val payload: TakeInFromUrlState
) : PayloadAction<TakeInFromUrlState>
