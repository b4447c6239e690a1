/*
 * Action whose payload is the ScreenState given at construction.
 */
package app.screen3

import event.PayloadAction
import app.state2.ScreenState

class PinCodeForceSettingAction(override val payload: ScreenState)
: PayloadAction<ScreenState>
