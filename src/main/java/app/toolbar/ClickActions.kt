package app.toolbar

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * The tap handler of a clickable row: a light haptic (the text-handle one the app gives on taps),
 * then this action. The ripple comes from the row's indication.
 */
fun (() -> Unit).rippleAndHaptic(hapticFeedback: HapticFeedback): () -> Unit = {
    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    this()
}

/** The long-press handler of a clickable row: runs this action. */
fun (() -> Unit).chainedAction(): () -> Unit = {
    this()
}
