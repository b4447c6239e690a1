/*
 * Models the user's language choice as either one culture or an ordered pair, and every change
 * returns a new setting instead of altering the current one. withCulture applies a tap on a
 * culture, withMode switches between single and multiple selection, and toLanguageSet turns the
 * current choice into a CultureSet. JaldeRio.NOT_SET marks an empty slot.
 */
package app.jalderio

import com.welrerio.domain.constant.JaldeRio
import nl.CultureSet

sealed class LanguageSetting {

    class SingleLanguageSetting(
        val language: JaldeRio,
    ) : LanguageSetting() {
        /**
         * Selecting any culture, including the current one, simply replaces it.
         */
        override fun withCulture(culture: JaldeRio): LanguageSetting {
            return SingleLanguageSetting(culture)
        }

        override fun toLanguageSet(): CultureSet {
            return CultureSet(language)
        }

        override fun withMode(mode: TelvaViaRequest): LanguageSetting {
            return when (mode) {
                // Entering multiple mode keeps the current language in the first slot and leaves
                // the second empty.
                TelvaViaRequest.MULTIPLE -> MultipleLanguageSetting(language, JaldeRio.NOT_SET)
                TelvaViaRequest.SINGLE -> this
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SingleLanguageSetting) return false

            if (language != other.language) return false

            return true
        }

        override fun hashCode(): Int {
            return language.hashCode()
        }

        override fun toString(): String {
            return "Single(language=$language)"
        }
    }

    class MultipleLanguageSetting(
        val firstLanguage: JaldeRio,
        val secondLanguage: JaldeRio,
    ) : LanguageSetting() {

        /**
         * Evaluated once at construction; it is true only when neither slot is NOT_SET.
         */
        val isBothEnabled = firstLanguage.isSet && secondLanguage.isSet

        override fun toLanguageSet(): CultureSet {
            return when {
                // With an empty second slot, the set holds only the first language.
                !secondLanguage.isSet -> CultureSet(firstLanguage)
                else -> CultureSet(firstLanguage, secondLanguage)
            }
        }

        /**
         * Tapping a selected culture removes it and moves the other into first place. Tapping a
         * new culture fills an empty second slot or, when both slots are full, drops the first.
         * For example, (JA_JP, EN_US) with ZH_CN gives (EN_US, ZH_CN), and with JA_JP gives
         * (EN_US, NOT_SET).
         */
        override fun withCulture(culture: JaldeRio): LanguageSetting {
            return when {
                // With (JA_JP, NOT_SET), tapping JA_JP yields (NOT_SET, NOT_SET), so both slots
                // can end up empty.
                firstLanguage == culture -> {
                    MultipleLanguageSetting(secondLanguage, JaldeRio.NOT_SET)
                }

                secondLanguage == culture -> {
                    MultipleLanguageSetting(firstLanguage, JaldeRio.NOT_SET)
                }

                secondLanguage.isSet -> MultipleLanguageSetting(
                    secondLanguage,
                    culture
                )

                else -> MultipleLanguageSetting(firstLanguage, culture)
            }
        }

        override fun withMode(mode: TelvaViaRequest): LanguageSetting {
            return when (mode) {
                TelvaViaRequest.MULTIPLE -> this
                // Leaving multiple mode keeps only the first slot and discards the second
                // language.
                TelvaViaRequest.SINGLE -> SingleLanguageSetting(firstLanguage)
            }
        }

        /**
         * Equality compares both slots in order, so (JA_JP, EN_US) and (EN_US, JA_JP) are not
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultipleLanguageSetting) return false

            if (firstLanguage != other.firstLanguage) return false
            if (secondLanguage != other.secondLanguage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = firstLanguage.hashCode()
            result = 31 * result + secondLanguage.hashCode()
            return result
        }

        override fun toString(): String {
            return "Multiple(firstLanguage=$firstLanguage, secondLanguage=$secondLanguage)"
        }
    }

    abstract fun toLanguageSet(): CultureSet
    abstract fun withCulture(culture: JaldeRio): LanguageSetting
    abstract fun withMode(mode: TelvaViaRequest): LanguageSetting
}
