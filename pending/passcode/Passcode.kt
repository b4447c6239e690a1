package passcode

class Passcode(vararg digitArgs: AccountSettingSubcomponent) {
    private val digits: List<AccountSettingSubcomponent> = digitArgs.toList()

    init {
        // Exactly four digits are required; any other count throws IllegalStateException.
        check(digits.size == 4) {
            "Invalid passcode : ${digits.joinDigits()}"
        }
    }

    override fun toString(): String = digits.joinDigits()

    override fun equals(other: Any?): Boolean {
        return if (other is Passcode) {
            // Compares the joined digit values, so digits 1, 2, 3, 4 on both sides compare as
            // "1234" and are equal.
            digits.joinDigits() == other.digits.joinDigits()
        } else {
            false
        }
    }

    override fun hashCode(): Int = digits.joinDigits().hashCode()

    companion object {
        private fun List<AccountSettingSubcomponent>.joinDigits(): String = joinToString(separator = "") {
            it.value.toString()
        }
    }
}
