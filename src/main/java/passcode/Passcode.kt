/*
 * Holds exactly four PasscodeKey digits. It compares, hashes and prints them by the string of
 * their joined values.
 */
package passcode

class Passcode(vararg digitArgs: PasscodeKey) {
    val digits: List<PasscodeKey> = digitArgs.toList()

    init {
        // Construction throws IllegalStateException for any other count, such as three keys.
        check(digits.size == 4) {
            "Invalid passcode : ${joinDigits(digits)}"
        }
    }

    override fun toString(): String = joinDigits(digits)

    override fun equals(other: Any?): Boolean {
        return if (other is Passcode) {
            joinDigits(digits) == joinDigits(other.digits)
        } else {
            false
        }
    }

    override fun hashCode(): Int = joinDigits(digits).hashCode()

    companion object {
        // Values 1, 2, 3 and 4 join to "1234".
        fun joinDigits(digits: List<PasscodeKey>): String = digits.joinToString(separator = "") {
            it.value.toString()
        }
    }
}
