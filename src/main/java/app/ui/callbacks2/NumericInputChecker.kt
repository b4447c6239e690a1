/*
 * Accepts null, empty, or strings made only of digits, _, -, +, # and ●.
 */
package app.ui.callbacks2

import java.util.regex.Pattern

object NumericInputChecker {
    private val NUMERIC_PATTERN = Pattern.compile("^[0-9_\\-+#●]+$")

    fun isNumeric(input: String?): Boolean =
        input?.let { it.isEmpty() || NUMERIC_PATTERN.matcher(it).matches() } ?: true
}
