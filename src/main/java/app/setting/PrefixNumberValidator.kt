/*
 * Holds a shared pattern matching strings made only of half- or full-width digits, spaces and dial
 * symbols.
 */
package app.setting

import kotlin.text.Regex as RegexPattern

open class PrefixNumberValidator {
    companion object {
        val prefixNumberPattern: RegexPattern = RegexPattern("^[0-9\uFF10-\uFF19 \u3000()（）\\-‐－―ーｰ.．+＋#*,＃＊、，]*\$")
    }
}
