/*
 * Writes the notification-token-posted flag into the account data source's user preferences.
 * AccountLocalDataSource calls it on the IO dispatcher.
 */
package data.local

import util.putBoolean

class SetNotificationTokenPostedAction(
    private val accountDataSource: AccountLocalDataSource,
    private val posted: Boolean,
) {
    operator fun invoke() {
        accountDataSource.userPreferences.putBoolean("KEY_NOTIFICATION_TOKEN_POSTED", posted)
    }
}
