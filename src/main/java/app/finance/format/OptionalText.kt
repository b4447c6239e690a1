/*
 * Wraps a nullable string: null and "" both lack text and print "-", yet they compare unequal
 * because equality and hash use the text itself.
 */
package app.finance.format

class OptionalText(val text: String?) {
    val hasText = !text.isNullOrEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionalText) return false
        return text == other.text
    }

    override fun hashCode(): Int {
        return text?.hashCode() ?: 0
    }

    override fun toString(): String {
        return if (text.isNullOrEmpty()) "-" else text
    }
}
