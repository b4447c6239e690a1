package digit

import passcode.PasscodeKey
import passcode.Passcode

/**
 * The digits of a passcode being typed. The fourth digit completes it: the stack empties and the
 * passcode is handed back.
 */
class DigitStack {
    val stack: MutableList<PasscodeKey> = ArrayList()

    /** Told the number of digits after each change. */
    var countListener: ((Int) -> Unit)? = null

    /** Told when delete is pressed with no digit to remove. */
    var removeListener: (() -> Unit)? = null

    /** Adds [digit]; returns the passcode once it has four digits, else null. */
    fun appendDigit(digit: PasscodeKey): Passcode? {
        stack.add(digit)
        if (stack.size < PASSCODE_LENGTH) {
            countListener?.invoke(stack.size)
            return null
        }
        val passcode = Passcode(*stack.toTypedArray())
        stack.clear()
        countListener?.invoke(stack.size)
        return passcode
    }

    fun removeDigit() {
        if (stack.isEmpty()) {
            removeListener?.invoke()
            return
        }
        stack.removeAt(stack.size - 1)
        countListener?.invoke(stack.size)
    }
}

/** A passcode has four digits (Passcode checks the same count). */
private const val PASSCODE_LENGTH = 4
