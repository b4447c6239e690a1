/*
 * Sets one stored flag to true in the held SharedPreferences.
 */
package data.local

import android.content.SharedPreferences
import app.listeners.ValueHolder
import app.location.PreferenceHelper

class PutHasShownFollowingBalloonJob(private val holder: ValueHolder) {
    suspend fun execute() {
        PreferenceHelper.putBoolean(holder.value as SharedPreferences, "KEY_HAS_SHOWN_FOLLOWING_COMPANY_LIST_BALLOON", true)
    }
}
