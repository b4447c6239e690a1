/*
 * Two keys are equal exactly when their locales give the same BCP 47 language tag, and hashCode
 * and toString use that same tag, so keys behave consistently in hash maps and sets.
 */
package util.locale

import java.util.Locale

/**
 * 言語タグで比較する Locale のラッパー。
 */
class LocaleKey(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LocaleKey) {
            return false
        }
        if (this === other) {
            return true
        }

        return this.locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
