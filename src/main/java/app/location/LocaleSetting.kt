package app.location

import java.util.Locale

object LocaleSetting {

    /** The one locale setting, under the constructor form the injectors call it by. */
    operator fun invoke(@Suppress("UNUSED_PARAMETER") flags: Int = 0): LocaleSetting = this

    fun isJapan(): Boolean {
        return Locale.JAPAN == Locale.getDefault()
    }

    fun isJapaneseLocale(): Boolean {
        return Locale.getDefault().language == Locale.JAPANESE.language
    }

    fun isJapanOrChinese(): Boolean {
        return isJapan() || isChinese()
    }

    fun isChinese(): Boolean {
        val local = Locale.getDefault()
        // Simplified Chinese only: Hans script, or CN or SG region; zh-TW returns false.
        return local.language == "zh" && (local.script == "Hans" || local.country == "CN"
                || local.country == "SG")
    }

    fun isEnglish(): Boolean {
        return Locale.getDefault().language == "en"
    }

    /** Japanese and Chinese write the family name first. */
    fun isLastNameFirst(): Boolean {
        return isJapanOrChinese()
    }

    /** Japanese and Chinese put the department before the title. */
    fun isDepartmentNameFirst(): Boolean {
        return isJapanOrChinese()
    }
}
