package app.language

import app.jalderio.LanguageSetting

/**
 * LanguageChoice contains a currently selected option of a Language
 */
sealed class LanguageChoice {
    /**
     * Both cases carry a setting, so selectedLanguage is never null even when Unselected.
     */
    abstract val selectedLanguage: LanguageSetting

    /**
     * Contains a currently selected Language
     */
    class Selected(override val selectedLanguage: LanguageSetting): LanguageChoice()

    class Unselected(override val selectedLanguage: LanguageSetting): LanguageChoice()
}
