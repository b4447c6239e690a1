package culture

import com.welrerio.domain.constant.LocalizableLanguage

/** The culture query value the API localizes card images in. */
object CultureEncoder {
    fun toCultureString(language: LocalizableLanguage): String = language.acceptLanguage()
}
