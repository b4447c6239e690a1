package com.welrerio.domain.constant

import app.location.LocaleSetting
import java.util.Locale

/**
 * The languages the API localizes its answers in, picked from the device locale.
 */
enum class LocalizableLanguage(private val languageTag: String) {
    JAPANESE("ja"),
    CHINESE("zh-CN"),
    ENGLISH("en"),
    ;

    /** The value of the Accept-Language header. */
    fun acceptLanguage(): String = languageTag

    companion object {
        /** Japanese and simplified Chinese where the locale says so; English otherwise. */
        fun fromSetting(setting: LocaleSetting): LocalizableLanguage = when {
            setting.isJapan() -> JAPANESE
            setting.isChinese() -> CHINESE
            else -> ENGLISH
        }

        /** The same choice as fromSetting, made on the locale that [locale] gives. */
        fun resolve(locale: () -> Locale): LocalizableLanguage {
            val current = locale()
            return when {
                current == Locale.JAPAN -> JAPANESE
                current.language == "zh" &&
                    (current.script == "Hans" || current.country == "CN" || current.country == "SG") -> CHINESE
                else -> ENGLISH
            }
        }
    }
}
