package data.local

import java.util.Date

class StorePromotionClosedDate constructor(
    private val prefsHolder: SharedPreferenceHolder
) {
    /**
     * SharedPreference: プロモーションを閉じた日時の保存. GetPromotionClosedDate reads it back as epoch
     * milliseconds under the same key.
     */
    fun storeClosedDate(date: Date) {
        prefsHolder.preference.edit()
            .putLong(GetPromotionClosedDate.KEY_CLOSE_DATETIME_OF_TELVAVIA_INBOX_CANDIDATE_PROMOTION, date.time)
            .apply()
    }
}
