/*
 * Closed set of two singleton language options: Default and Fallback.
 */
package app.language

sealed class LanguageOptions {
    object Default: LanguageOptions()

    object Fallback: LanguageOptions()
}
