package settings

import app.repository.CompanySettingRepository
import settings.prefix.CallSettingsRepository

/**
 * The settings the person detail screen reads: whether contacts are on for the user's company,
 * whether to ask before calling, and the call prefix.
 */
class SettingsUseCase(
    private val companySettingRepository: CompanySettingRepository,
    private val callSettingsRepository: CallSettingsRepository,
) {
    val settings: Settings get() = Settings(Contact(companySettingRepository.getContactSetting()?.enabled == true))

    fun shouldShowTelDialog(): Boolean = callSettingsRepository.isAskBeforeCalling()

    fun applyTelPrefix(tel: String): String = callSettingsRepository.addPrefix(tel)

    class Settings(val contact: Contact)

    class Contact(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }
}
