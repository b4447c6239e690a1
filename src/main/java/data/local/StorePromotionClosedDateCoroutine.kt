/*
 * Saves the date as epoch milliseconds under a fixed key; apply() writes it asynchronously.
 */
package data.local

import android.content.SharedPreferences
import java.util.Date

suspend fun SharedPreferencesHolder.storePromotionClosedDate(date: Date) {
    (preferences as SharedPreferences).edit().apply {
        putLong("KEY_CLOSE_DATETIME_OF_TELVAVIA_INBOX_CANDIDATE_PROMOTION", date.time)
    }.apply()
}
