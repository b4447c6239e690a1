/*
 * Removes the key.phone.call.setting.enabled entry from this store's preferences through
 * PreferenceHelper.
 */
package data.local

import app.location.PreferenceHelper

suspend fun PhoneCallSettingStore.remove() {
    PreferenceHelper.removePref(preferences, "key.phone.call.setting.enabled")
}
