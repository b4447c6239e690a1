/*
 * Wraps an input kind code, printing 1 as Touch, 2 as Keyboard, otherwise Error.
 */
package app.input

@JvmInline
value class InputSource2(val kind: Int) {

    override fun toString(): String = when (kind) {
        1 -> "Touch"
        2 -> "Keyboard"
        else -> "Error"
    }
}
