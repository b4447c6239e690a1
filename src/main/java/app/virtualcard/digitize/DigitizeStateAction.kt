/*
 * Carries a DigitizeState payload from the action creator to the store.
 */
package app.virtualcard.digitize

import action.PayloadAction
import digitizestate.DigitizeState

class DigitizeStateAction(override val payload: DigitizeState) : PayloadAction<DigitizeState>
