package app.virtualcard.digitize

import action.PayloadAction
import digitizestate.DigitizeState

/**
 * Carries a DigitizeState that the store applies through reduce.
 */
class DigitizeStateAction(private val payload: DigitizeState) : PayloadAction {
    override fun getPayload(): DigitizeState {
        return payload
    }
}
