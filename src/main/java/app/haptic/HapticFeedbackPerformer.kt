/*
 * Maps an integer haptic type to a view haptic constant: 0 gives LONG_PRESS, 9 gives
 * TEXT_HANDLE_MOVE, and any other value does nothing.
 */
package app.haptic

import android.view.HapticFeedbackConstants
import android.view.View

class HapticFeedbackPerformer(val view: View) : HapticHandler {
    override fun performHaptic(hapticType: Int) {
        when {
            hapticType == 0 -> view.performHapticFeedback(
                HapticFeedbackConstants.LONG_PRESS
            )
            hapticType == 9 -> {
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            }
        }
    }
}
