/*
 * Forwards text to the callback, then plays a text-handle-move haptic. The haptic plays only if
 * the callback returns without throwing.
 */
package app.message.contact

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class TrackedStringCallback(val callback: (String) -> Unit, val tracker: HapticFeedback) : (String) -> Unit {
    override operator fun invoke(text: String) {
        callback.invoke(text)
        tracker.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }
}
