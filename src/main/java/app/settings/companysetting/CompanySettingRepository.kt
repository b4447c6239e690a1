/*
 * Fetches company settings from the API, caches selected fields in three preference stores, and
 * reads some of them back with fallbacks. refresh is the only writer here, so until it has run the
 * getters fall back to false, null or an empty version list. Scanner and passcode flags go to
 * their own stores, while every other field lands in shareSettingDataSource.preference, the store
 * all three getters read. Available versions are saved as one comma-joined string and parsed back
 * into enum values on read.
 */
package app.settings.companysetting

import androidx.core.content.edit
import api.CompanySettingApi
import com.welrerio.domain.entity.CompanySetting
import data.local.ContactSettingStore
import data.local.PreferencesHolder2
import datasource.PrivacySettingLocalDataSource
import app.location.getBooleanPref
import app.location.getStringPref
import app.location.putBooleanPref
import app.location.putStringPref

internal class CompanySettingRepository(
    private val settingsApi: CompanySettingApi,
    private val scannerSettingLocalDataSource: PreferencesHolder2,
    private val privacySettingLocalDataSource: PrivacySettingLocalDataSource,
    val shareSettingDataSource: ContactSettingStore
) {

    /**
     * The API call runs first, so a failed request throws before any preference is touched; the
     * whole response is returned so callers can use fields that are not cached.
     */
    suspend fun refresh(): CompanySetting {
        val response = settingsApi.getCompanySetting()

        // Scanner link flags go to the scanner store, separate from the share store the getters
        // use.
        scannerSettingLocalDataSource.preferences.run {
            response.scannerSetting.also { setting ->
                putBooleanPref("key.scansnap.ix100.link.enabled", setting.scanSnapIx100LinkEnabled)
                putBooleanPref(
                    "key.scansnap.ix500se.link.enabled",
                    setting.scanSnapIx500WelrerioEditionLinkEnabled
                )
            }
        }

        privacySettingLocalDataSource.appPreferences.run {
            response.passcodeSetting.also { setting ->
                putBooleanPref("key.privacy.setting.force.passcode.enabled", setting.forceSetting)
            }
        }

        // This block and each one after it writes one section's value into the same share store;
        // they differ only in section and key.
        shareSettingDataSource.preference.run {
            val setting = response.shareSetting

            putBooleanPref("key.share.setting.person", setting.beldaTraEnabled)
        }

        shareSettingDataSource.preference.run {
            val setting = response.virtualCardSetting

            putBooleanPref("key.ecard.enabled", setting.enabled)
        }

        shareSettingDataSource.preference.run {
            val setting = response.twilioSetting

            putBooleanPref("key.twilio.enabled", setting.voiceEnabled)
        }

        shareSettingDataSource.preference.run {
            val setting = response.riskAssessmentSetting

            putBooleanPref("key.risk.assessment.enabled", setting.enabled)
        }

        // Writes the flag and URL in one edit batch; if the URL is null, putString removes that
        // key, so getContactSetting then returns null.
        shareSettingDataSource.preference.apply {
            val setting = response.contactSetting
            edit {
                putBoolean(KEY_CONTACT_SETTING_ENABLED, setting.enabled)
                putString(KEY_CONTACT_SETTING_LANDING_PAGE_URL, setting.landingPageUrl)
            }
        }

        shareSettingDataSource.preference.run {
            val setting = response.phoneAppliSetting

            putBooleanPref(KEY_PHONE_APPLI_PEOPLE_ENABLED, setting.phoneAppliPeopleEnabled)
        }

        shareSettingDataSource.preference.run {
            val setting = response.smartphoneApplicationSetting

            putBooleanPref(KEY_SHOULD_PROMPT_UPDATE, setting.shouldPromptUpdate)
        }

        shareSettingDataSource.preference.run {
            val setting = response.zenroZaSetting

            putBooleanPref(KEY_TELVAVIA_INBOX_ENABLED, setting.enabled)
        }

        shareSettingDataSource.preference.run {
            val setting = response.companySetting

            // Joined with a comma, e.g. versions A and B are stored as "A,B" and an empty list as
            // an empty string.
            putStringPref(
                KEY_COMPANY_INFO_AVAILABLE_VERSION,
                setting.availableVersions.joinToString(COMPANY_INFO_AVAILABLE_VERSION_DEFAULT)
            )
            putBooleanPref(
                KEY_COMPANY_INFO_FINANCE_AND_PERFORMANCE_ENABLED,
                setting.financeAndPerformanceEnabled
            )
        }

        return response
    }

    /**
     * Reads the cached flag and falls back to false when refresh has not stored it.
     */
    fun getPhoneAppliSetting(): CompanySetting.PhoneAppliSetting {
        return shareSettingDataSource.preference
            .getBoolean(KEY_PHONE_APPLI_PEOPLE_ENABLED, false)
            .let { CompanySetting.PhoneAppliSetting(it) }
    }

    /**
     * contains tells a never-stored flag apart from a stored false, so the result is null unless
     * both the flag key and the URL exist.
     */
    fun getContactSetting(): CompanySetting.ContactSetting? {
        return shareSettingDataSource.preference.run {
            val isKeyExist = contains(KEY_CONTACT_SETTING_ENABLED)
            val landingPageUrl = getStringPref(KEY_CONTACT_SETTING_LANDING_PAGE_URL)

            if (isKeyExist && landingPageUrl != null) {
                return CompanySetting.ContactSetting(
                    getBooleanPref(KEY_CONTACT_SETTING_ENABLED),
                    landingPageUrl
                )
            } else {
                return null
            }
        }
    }

    fun getCompanyInfoSetting(): CompanySetting.CompanyInfoSetting {
        return shareSettingDataSource.preference.run {
            // A missing entry becomes an empty string, which splits into one empty element that
            // valueOf rejects, giving an empty list.
            val availableVersion = getStringPref(KEY_COMPANY_INFO_AVAILABLE_VERSION) ?: ""
            val financeAndPerformanceEnabled =
                getBoolean(KEY_COMPANY_INFO_FINANCE_AND_PERFORMANCE_ENABLED, false)

            // Unknown stored versions are skipped
            val availableVersions = availableVersion.split(COMPANY_INFO_AVAILABLE_VERSION_DEFAULT)
                .mapNotNull { rawAvailableVersion ->
                    try {
                        // valueOf needs the exact constant name, so a stored element with
                        // different case or surrounding spaces is also dropped.
                        CompanySetting.CompanyInfoSetting.AvailableVersion.valueOf(
                            rawAvailableVersion
                        )
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
            return@run CompanySetting.CompanyInfoSetting(
                availableVersions,
                financeAndPerformanceEnabled
            )
        }
    }

    /**
     * Keys for the share store; the scanner, privacy and several share keys in refresh are written
     * as inline literals instead.
     */
    private companion object {
        const val KEY_CONTACT_SETTING_ENABLED = "KEY_CONTACT_SETTING_ENABLED"
        const val KEY_CONTACT_SETTING_LANDING_PAGE_URL = "KEY_CONTACT_SETTING_LANDING_PAGE_URL"

        const val KEY_PHONE_APPLI_PEOPLE_ENABLED = "KEY_PHONE_APPLI_PEOPLE_ENABLED"
        const val KEY_SHOULD_PROMPT_UPDATE = "KEY_SHOULD_PROMPT_UPDATE"
        const val KEY_COMPANY_INFO_AVAILABLE_VERSION = "KEY_COMPANY_INFO_AVAILABLE_VERSION"
        const val KEY_TELVAVIA_INBOX_ENABLED = "KEY_TELVAVIA_INBOX_ENABLED"
        const val KEY_COMPANY_INFO_FINANCE_AND_PERFORMANCE_ENABLED =
            "KEY_COMPANY_INFO_FINANCE_AND_PERFORMANCE_ENABLED"

        /**
         * Used as the separator when joining and splitting available versions, not as a fallback
         * value.
         */
        const val COMPANY_INFO_AVAILABLE_VERSION_DEFAULT = ","
    }
}
