package app.onboarding

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import app.analytics.event.TrackingEvent
import app.repository.CompanySettingRepository
import data.local.CacheSettingPreferences

/**
 * Remembers which one-time tutorials, tutorial pages and first-run steps this device has been
 * through, and reads the settings that decide whether a tutorial applies at all.
 */
class TutorialManager(
    context: Context,
    companySettingRepository: CompanySettingRepository,
    cacheSettingPreferences: CacheSettingPreferences,
) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Tutorials that are finished once and then never shown again. */
    enum class TutorialType { WELCOME, PHONE_APPLI_PEOPLE_DIALOG, PHONE_CALL_SETTING, HOME_RENEWAL_DIALOG }

    /** One-time steps of the card registration flow. */
    enum class Step { REGISTER_BIZ_CARD, SCAN_FOR_TREES }

    /** Something a tutorial's pages lead through; its last page marks it as shown. */
    interface Page

    /** The features that have a tutorial; tracked when the feature is opened from it. */
    enum class FeatureFlag : Page, TrackingEvent {
        CAMERA,
        INVITATION,
        /** The card registration tutorial; once done, it marks [Step.REGISTER_BIZ_CARD] as shown. */
        REGISTER_BIZ_CARD;

        override val key: String get() = "[app] Open Feature From Tutorial $name"
        override val properties: Map<String, String> get() = emptyMap()
    }

    /** What the home screen shows of the search tutorial. */
    sealed class TutorialState {
        object Hidden : TutorialState()
        object Fade : TutorialState()
        data class Message(@StringRes val messageRes: Int) : TutorialState()
        object PromoteCompanyDb : TutorialState()
    }

    /** What happened on the home screen's search tutorial. */
    enum class Event { PROMOTE_COMPANY_DB_AVAILABLE }

    class CompanySettingStore(private val repository: CompanySettingRepository) {
        fun getSetting() = repository.phoneAppliSetting()
    }

    class CacheSettingStore(private val preferences: CacheSettingPreferences) {
        fun getSetting() = preferences.loadCacheSetting()
    }

    /** Whether the renewed home screen is on, and so its introduction dialog applies. */
    class HomeRenewalSetting(private val preferences: SharedPreferences) {
        inner class Flag {
            fun get(): Boolean = preferences.getBoolean(KEY_HOME_RENEWAL_ENABLED, false)
        }

        val enabled = Flag()
    }

    val companySettingStore = CompanySettingStore(companySettingRepository)
    val cacheSettingStore = CacheSettingStore(cacheSettingPreferences)
    val homeRenewalSetting = HomeRenewalSetting(preferences)

    fun isCompleted(type: TutorialType): Boolean = preferences.getBoolean(KEY_PREFIX + type.name, false)

    fun complete(type: TutorialType) = preferences.edit().putBoolean(KEY_PREFIX + type.name, true).apply()

    fun hasShown(step: Step): Boolean = preferences.getBoolean(KEY_PREFIX + step.name, false)

    fun markAsShown(step: Step) = preferences.edit().putBoolean(KEY_PREFIX + step.name, true).apply()

    fun markAsShown(page: Page) = preferences.edit().putBoolean(KEY_PREFIX + page.toString(), true).apply()

    fun isDone(flag: FeatureFlag): Boolean = preferences.getBoolean(KEY_PREFIX + flag.name, false)

    private companion object {
        const val PREFERENCES_NAME = "tutorial"
        const val KEY_PREFIX = "key.tutorial.done."
        const val KEY_HOME_RENEWAL_ENABLED = "key.home.renewal.enabled"
    }
}
