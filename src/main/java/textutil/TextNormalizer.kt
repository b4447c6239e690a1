package textutil

/**
 * Trims each line of a multi-line text and drops the blank ones, so missing parts leave no empty
 * lines.
 */
fun normalizeText(text: String): String =
    text.lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
