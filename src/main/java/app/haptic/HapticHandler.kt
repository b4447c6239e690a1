package app.haptic

/**
 * Performs haptic feedback of a numbered type (0 long press, 9 text handle move).
 */
interface HapticHandler {
    fun performHaptic(hapticType: Int)

    fun perform(hapticType: Int) = performHaptic(hapticType)
}
