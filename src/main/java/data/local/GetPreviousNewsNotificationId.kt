/*
 * Reads the news notification ID saved under StoreNewsNotificationId's key, or 0 when none is
 * stored.
 */
package data.local


class GetPreviousNewsNotificationId constructor(
    private val holder: SharedPreferenceHolder
) {
    suspend operator fun invoke(): Int {
        return holder.preference.getInt(StoreNewsNotificationId.KEY_NEWS_NOTIFICATION_ID, 0)
    }
}
