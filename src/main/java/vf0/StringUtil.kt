package vf0

/** String checks for display text. */
object StringUtil {
    /** True for null, empty, or only whitespace. */
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
}
