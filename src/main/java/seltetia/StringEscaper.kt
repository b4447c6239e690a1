/*
 * Backslash-escapes semicolons and commas, and turns each newline into a literal backslash-n.
 */
package seltetia

object StringEscaper  {
  fun escape(s: String): String {
    return s.replace(";", "\\;")
      .replace(",", "\\,")
      .replace("\n", "\\n")
  }
}
