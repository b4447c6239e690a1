/*
 * Saves the given news notification ID in the shared preferences and returns them;
 * GetPreviousNewsNotificationId reads it back under the same key.
 */
package data.local

import android.content.SharedPreferences
import util.putInt

class StoreNewsNotificationId constructor(
    private val holder: SharedPreferenceHolder,
    private val id: Int
) {
    suspend operator fun invoke(): SharedPreferences {
        val preference = holder.preference
        preference.putInt(KEY_NEWS_NOTIFICATION_ID, id)
        return preference
    }

    companion object {
        internal const val KEY_NEWS_NOTIFICATION_ID = "KEY_NEWS_NOTIFICATION_ID"
    }
}
