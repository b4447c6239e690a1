/*
 * Converts a ServiceSetting to five SharedPreferences entries and back. loadServiceSetting reads
 * four Boolean flags and a tell prefix string into nested setting objects. saveServiceSetting
 * writes the same five entries from a ServiceSetting. Both methods use the private key constants,
 * so a key changed there changes what both read and write.
 */
package data.local

import android.content.SharedPreferences
import com.welrerio.domain.entity.BizCardsDisplaySetting
import com.welrerio.domain.entity.NewsSubscriptionSetting
import com.welrerio.domain.entity.ServiceSetting
import util.getString
import util.putBoolean
import util.putString

class ServiceSettingStore(private val sharedPreferences: SharedPreferences) {
    /**
     * Any flag that was never saved reads as false. The tell prefix goes through the util
     * getString extension, which decides what a missing key returns.
     */
    fun loadServiceSetting(): ServiceSetting = ServiceSetting(
        newsSubscriptionSetting = NewsSubscriptionSetting(
            subscribePersonnelChange = sharedPreferences.getBoolean(PREF_KEY_SERVICE_SETTING_NEWS_SUBSCRIPTION_PERSONNEL_CHANGE, false),
            subscribeColleagueUpdates = sharedPreferences.getBoolean(PREF_KEY_SERVICE_SETTING_NEWS_SUBSCRIPTION_INTERNAL, false),
            subscribeColleagueUpdatesPersonOnly = sharedPreferences.getBoolean(PREF_KEY_SERVICE_SETTING_NEWS_SUBSCRIPTION_INTERNAL_PERSON_ONLY, false)
        ),
        bizCardsDisplaySetting = BizCardsDisplaySetting(
            hideUnreadableBizCards = sharedPreferences.getBoolean(PREF_KEY_SERVICE_SETTING_BIZ_CARDS_DISPLAY_HIDE_UNREADABLE_BIZ_CARDS, false)
        ),
        tellPrefix = sharedPreferences.getString(PREF_KEY_SERVICE_SETTING_TELL_PREFIX)
    )

    /**
     * Writes each field, one key at a time through the util put extensions, under the same key
     * that loadServiceSetting reads it from.
     */
    fun saveServiceSetting(serviceSetting: ServiceSetting) {
        sharedPreferences.putBoolean(PREF_KEY_SERVICE_SETTING_NEWS_SUBSCRIPTION_PERSONNEL_CHANGE, serviceSetting.newsSubscriptionSetting.subscribePersonnelChange)
        sharedPreferences.putBoolean(PREF_KEY_SERVICE_SETTING_NEWS_SUBSCRIPTION_INTERNAL, serviceSetting.newsSubscriptionSetting.subscribeColleagueUpdates)
        sharedPreferences.putBoolean(PREF_KEY_SERVICE_SETTING_NEWS_SUBSCRIPTION_INTERNAL_PERSON_ONLY, serviceSetting.newsSubscriptionSetting.subscribeColleagueUpdatesPersonOnly)
        sharedPreferences.putBoolean(PREF_KEY_SERVICE_SETTING_BIZ_CARDS_DISPLAY_HIDE_UNREADABLE_BIZ_CARDS, serviceSetting.bizCardsDisplaySetting.hideUnreadableBizCards)
        sharedPreferences.putString(PREF_KEY_SERVICE_SETTING_TELL_PREFIX, serviceSetting.tellPrefix)
    }

    /**
     * These key strings name entries already stored on the device. Renaming one leaves earlier
     * values under the old key, where nothing reads them.
     */
    private companion object {
        const val PREF_KEY_SERVICE_SETTING_NEWS_SUBSCRIPTION_PERSONNEL_CHANGE = "preference.key.service.setting.news.subscription.personnel.change"
        const val PREF_KEY_SERVICE_SETTING_NEWS_SUBSCRIPTION_INTERNAL = "preference.key.service.setting.news.subscription.internal"
        const val PREF_KEY_SERVICE_SETTING_NEWS_SUBSCRIPTION_INTERNAL_PERSON_ONLY = "preference.key.service.setting.news.subscription.internal.person.only"
        const val PREF_KEY_SERVICE_SETTING_BIZ_CARDS_DISPLAY_HIDE_UNREADABLE_BIZ_CARDS = "preference.key.service.setting.biz.cards.display.hide.unreadable.biz.cards"
        const val PREF_KEY_SERVICE_SETTING_TELL_PREFIX = "preference.key.service.setting.tell.prefix"
    }
}
