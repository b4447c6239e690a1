/*
 * Carries the ShowMyQRCodeButtonState that InitializeShowMyQRCodeButtonStore hands to reduceValue.
 */
package ecard.takein

import camerastate.ShowMyQRCodeButtonState
import event.PayloadAction

data class InitializeShowMyQRCodeButtonAction(
    override val payload: ShowMyQRCodeButtonState
) : PayloadAction<ShowMyQRCodeButtonState>
