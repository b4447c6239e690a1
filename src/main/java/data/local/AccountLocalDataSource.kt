/*
 * Reads and writes account values in the user SharedPreferences: the two last-sync times, the last
 * logged-in user id and the notification-token-posted flag. The flag is written through
 * SetNotificationTokenPostedAction, which uses userPreferences.
 */
package data.local

import android.content.SharedPreferences
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.LastSyncedTime
import com.welrerio.domain.entity.Me
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.getString

class AccountLocalDataSource(
    val userPreferences: SharedPreferences
) {
    @Suppress("unused")
    fun getLastSyncedTime(): LastSyncedTime {
        val allDateTime = userPreferences.getString("KEY_LAST_ALL_SYNCED_TIME")?.let { DateType.DateTimeWithZone.parse(it) }
        // A missing key yields null, so parse is skipped and the matching LastSyncedTime field is
        // null.
        val exceptColleagueDateTime =
            userPreferences.getString("KEY_LAST_SYNCED_TIME_EXCEPT_COLLEAGUE", null)?.let { DateType.DateTimeWithZone.parse(it) }
        return LastSyncedTime(allDateTime, exceptColleagueDateTime)
    }

    suspend fun setNotificationTokenPosted(posted: Boolean) = withContext(Dispatchers.IO) {
        SetNotificationTokenPostedAction(this@AccountLocalDataSource, posted).invoke()
    }

    fun getLastLoginUserId(): String? = userPreferences.getString("KEY_LAST_LOGIN_USER_ID", null)

    fun saveLastLoginUserId(me: Me) {
        // apply() updates the in-memory values at once and writes them to disk in the background.
        userPreferences.edit().putString("KEY_LAST_LOGIN_USER_ID", me.user.id).apply()
    }
}
