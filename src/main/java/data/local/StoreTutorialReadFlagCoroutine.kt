/*
 * Marks the tutorial as read by writing true under a fixed key; preferences must be a
 * SharedPreferences.
 */
package data.local

import android.content.SharedPreferences
import app.location.PreferenceHelper

suspend fun SharedPreferencesHolder.storeTutorialReadFlag() {
    PreferenceHelper.putBooleanPref(
        preferences as SharedPreferences,
        "KEY_TUTORIAL_TELVAVIA_INBOX_CANDIDATE_READ",
        true
    )
}
