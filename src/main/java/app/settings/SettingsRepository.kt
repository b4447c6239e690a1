package app.settings

import app.auth.DisplayLanguage
import app.location.LocaleSetting
import com.welrerio.domain.constant.LocalizableLanguage

/** The settings the API client reads (through ProviderDelegate): the display language of the locale setting. */
class SettingsRepository(private val localeSetting: LocaleSetting = LocaleSetting) {
    fun getSettings(): DisplayLanguage = LocalizableLanguage.fromSetting(localeSetting)
}
