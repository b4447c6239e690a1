/*
 * Reads from the shared preferences when the promotion was closed, stored as epoch milliseconds,
 * and returns it as a Date.
 */
package data.local

import java.util.Date

class GetPromotionClosedDate constructor(
    private val prefsHolder: SharedPreferenceHolder
) {
    /**
     * SharedPreference: プロモーションを閉じた日時の取得.
     */
    suspend operator fun invoke(): Date? {
        val pref = prefsHolder.preference
        return pref.getLong(KEY_CLOSE_DATETIME_OF_TELVAVIA_INBOX_CANDIDATE_PROMOTION, 0).let {
            // A missing key and a stored 0 both read as 0, so both give null, meaning never
            // closed.
            if (it == 0L) null else Date(it)
        }
    }

    companion object {
        internal const val KEY_CLOSE_DATETIME_OF_TELVAVIA_INBOX_CANDIDATE_PROMOTION =
            "KEY_CLOSE_DATETIME_OF_TELVAVIA_INBOX_CANDIDATE_PROMOTION"
    }
}
