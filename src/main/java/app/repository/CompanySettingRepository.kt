package app.repository

import com.welrerio.domain.entity.CompanySetting
import data.local.ContactSettingStore

/**
 * Reads the company settings that the last settings refresh stored, under the keys that refresh
 * writes them with. A setting never stored reads as off, except person sharing, which reads as on.
 */
class CompanySettingRepository(private val settingStore: ContactSettingStore) {

    /** The store the company's settings are kept in. */
    val contactSettingStore: ContactSettingStore get() = settingStore

    fun companyInfoSetting(): CompanySetting.CompanyInfoSetting {
        val preferences = settingStore.preference
        // Unknown stored version names are skipped.
        val availableVersions = preferences.getString(KEY_COMPANY_INFO_AVAILABLE_VERSION, "").orEmpty()
            .split(VERSION_SEPARATOR)
            .mapNotNull { name ->
                CompanySetting.CompanyInfoSetting.AvailableVersion.values().firstOrNull { it.name == name }
            }
        return CompanySetting.CompanyInfoSetting(
            availableVersions,
            preferences.getBoolean(KEY_COMPANY_INFO_FINANCE_AND_PERFORMANCE_ENABLED, false),
        )
    }

    /**
     * Null until a settings refresh has stored both the flag and the landing page URL.
     */
    fun getContactSetting(): CompanySetting.ContactSetting? {
        val preferences = settingStore.preference
        val landingPageUrl = preferences.getString(KEY_CONTACT_SETTING_LANDING_PAGE_URL, null)
        if (!preferences.contains(KEY_CONTACT_SETTING_ENABLED) || landingPageUrl == null) return null
        return CompanySetting.ContactSetting(preferences.getBoolean(KEY_CONTACT_SETTING_ENABLED, false), landingPageUrl)
    }

    fun phoneAppliSetting(): CompanySetting.PhoneAppliSetting =
        CompanySetting.PhoneAppliSetting(settingStore.preference.getBoolean(KEY_PHONE_APPLI_PEOPLE_ENABLED, false))

    fun getTwilioSetting(): CompanySetting.TwilioSetting =
        CompanySetting.TwilioSetting(settingStore.preference.getBoolean(KEY_TWILIO_ENABLED, false))

    // Person sharing is on unless the refresh stored it off.
    fun shareSetting(): CompanySetting.ShareSetting =
        CompanySetting.ShareSetting(settingStore.preference.getBoolean(KEY_SHARE_SETTING_PERSON, true))

    private companion object {
        const val KEY_CONTACT_SETTING_ENABLED = "KEY_CONTACT_SETTING_ENABLED"
        const val KEY_CONTACT_SETTING_LANDING_PAGE_URL = "KEY_CONTACT_SETTING_LANDING_PAGE_URL"
        const val KEY_SHARE_SETTING_PERSON = "key.share.setting.person"
        const val KEY_PHONE_APPLI_PEOPLE_ENABLED = "KEY_PHONE_APPLI_PEOPLE_ENABLED"
        const val KEY_COMPANY_INFO_AVAILABLE_VERSION = "KEY_COMPANY_INFO_AVAILABLE_VERSION"
        const val KEY_COMPANY_INFO_FINANCE_AND_PERFORMANCE_ENABLED = "KEY_COMPANY_INFO_FINANCE_AND_PERFORMANCE_ENABLED"
        const val KEY_TWILIO_ENABLED = "key.twilio.enabled"
        const val VERSION_SEPARATOR = ","
    }
}
